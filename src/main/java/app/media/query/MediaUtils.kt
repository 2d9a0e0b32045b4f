/*
 * Stateless helpers for the media picker: grouping media into clusters of mutually similar items,
 * flagging which members of each cluster are checked, and small date, file and int-list
 * conversions. markDuplicateSelection and selectBestInGroup take such lists of groups, leave one
 * item per group unchecked and check the rest. The file helpers swallow errors and return empty
 * results instead of throwing.
 */
package app.media.query

import android.text.TextUtils
import app.sort.SortComparator
import app.util.AppContext
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date

object MediaUtils {

    fun fileExists(path: String): Boolean {
        return !TextUtils.isEmpty(path) && File(path).exists()
    }

    /**
     * Greedy grouping: each unvisited item starts a group, and a later item joins only if the
     * matcher calls it similar to every current member, so the result depends on input order.
     * Example: with A~B and B~C but not A~C, the result is [A,B] and [C]. The visited set relies
     * on equals/hashCode, so an item equal to one already grouped is skipped.
     */
    fun groupMediaByComparator(
        data: List<MediaInfo>,
        comparator: MediaMatcher
    ): ArrayList<ArrayList<MediaInfo>> {
        val visited = HashSet<MediaInfo>()
        val groups = ArrayList<ArrayList<MediaInfo>>()
        for (media1 in data) {
            if (visited.contains(media1)) continue
            val group = ArrayList<MediaInfo>()
            group.add(media1)
            visited.add(media1)
            for (media2 in data) {
                if (media1 !== media2 && !visited.contains(media2)) {
                    if (comparator.isSimilar(media1, media2)) {
                        var belong = true
                        for (other in group) {
                            if (!comparator.isSimilar(other, media2)) {
                                belong = false
                                break
                            }
                        }
                        if (belong) {
                            group.add(media2)
                            visited.add(media2)
                        }
                    }
                }
            }
            groups.add(group)
        }
        return groups
    }

    /**
     * Same greedy grouping as groupMediaByComparator, but here similar means the comparator's
     * value is below 0.05, both against the first item and against every current member.
     */
    fun groupImagesBySimilarity(
        data: List<ImageMedia>,
        compare: ImageRatioComparator
    ): ArrayList<ArrayList<ImageMedia>> {
        val visited = HashSet<ImageMedia>()
        val groups = ArrayList<ArrayList<ImageMedia>>()
        for (media1 in data) {
            if (visited.contains(media1)) continue
            val group = ArrayList<ImageMedia>()
            group.add(media1)
            visited.add(media1)
            for (media2 in data) {
                if (media1 !== media2 && !visited.contains(media2)) {
                    var diff = compare(media1, media2).toDouble()
                    if (diff < 0.05) {
                        var belong = true
                        for (other in group) {
                            diff = compare(other, media2).toDouble()
                            if (diff >= 0.05) {
                                belong = false
                                break
                            }
                        }
                        if (belong) {
                            group.add(media2)
                            visited.add(media2)
                        }
                    }
                }
            }
            groups.add(group)
        }
        return groups
    }

    /**
     * Absolute difference of the width/height ratios. For example, 4000x3000 (1.333) against
     * 1920x1080 (1.778) gives about 0.444. A zero height gives an infinite or NaN ratio rather
     * than an exception, because the division is done in Double.
     */
    fun aspectRatioDifference(media1: ImageMedia, media2: ImageMedia): Double {
        val ratio1 = media1.width * 1.0 / media1.height
        val ratio2 = media2.width * 1.0 / media2.height
        return Math.abs(ratio1 - ratio2)
    }

    fun formatDate(timestamp: Long): String {
        val dateTime = Date(timestamp)
        return MediaConstants.dateFormat.format(dateTime)
    }

    fun fileLastModified(imagePath: String): Long {
        val file = File(imagePath)
        return file.lastModified()
    }

    fun cacheFilePath(name: String): String {
        val context = AppContext.getContext()
        return context.cacheDir.path + "/" + name
    }

    /**
     * Truncates to local midnight in the default time zone, so 14:35:20.123 on a given day becomes
     * 00:00:00.000 on that same day.
     */
    fun startOfDay(value: Long): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = value
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    /**
     * Inverse of parseIntArray: [1,2,3] becomes "1,2,3", and an empty array becomes "", which
     * parseIntArray maps to null.
     */
    fun intArrayToString(arr: IntArray): String {
        return arr.joinToString(separator = ",")
    }

    /**
     * In each group the first item stays unchecked and all the others are checked; empty groups
     * are left untouched.
     */
    fun markDuplicateSelection(sumList: List<List<MediaInfo>>) {
        for (mediaInfos in sumList) {
            for ((i, it) in mediaInfos.withIndex()) {
                if (i == 0) {
                    it.checked = false
                } else {
                    it.checked = true
                }
            }
        }
    }

    /**
     * After the sort, the first entry is the one kept: it alone is compressed and unchecked, while
     * every other entry is checked.
     */
    fun selectBestInGroup(list: MutableList<MediaInfo>) {
        if (list.size == 0) {
            return
        }
        if (list.size > 1) {
            list.sortWith(SortComparator(29))
        }
        for (m in list) {
            m.compressed = false
            m.checked = true
        }
        list[0].compressed = true
        list[0].checked = false
    }

    /**
     * Any part that is not a plain integer, including one with spaces such as "1, 2", makes toInt
     * throw NumberFormatException.
     */
    fun parseIntArray(s: String): IntArray? {
        if (s.length == 0) {
            return null
        }
        val parts = s.split(",")
        val list = ArrayList<Int>()
        for (part in parts) {
            list.add(part.toInt())
        }
        return list.toIntArray()
    }

    /**
     * Sizes the buffer from file.length() and decodes it as UTF-8; any exception, such as a
     * missing file, yields an empty string.
     */
    fun readTextFile(filename: String): String {
        try {
            val file = File(filename)
            FileInputStream(file).use { stream ->
                val buffer = ByteArray(file.length().toInt())
                stream.read(buffer)
                return String(buffer)
            }
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Replaces the file's content with the UTF-8 bytes of content; any failure is silently
     * dropped.
     */
    fun writeTextFile(filename: String, content: String) {
        try {
            val file = File(filename)
            FileOutputStream(file).use { stream -> stream.write(content.toByteArray()) }
        } catch (ignored: Exception) {
        }
    }

}
