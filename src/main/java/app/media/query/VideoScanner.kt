/*
 * Builds per-day groups of similar videos from the MediaStore video table and publishes the
 * results through the shared VideoPixelCache object. scan reads every row, drops files that fail
 * the existence check and videos already recorded by the save DAO, sorts the rest and splits them
 * into runs by day. For each day it loads stored VideoEntity rows, runs pixel tasks concurrently
 * inside nested coroutine scopes, and compares their results with SimilarityChecker. Groups of two
 * or more go to pixelArrays and leftovers to pathList. Refresh events are posted after each day
 * and at the end.
 */
package app.media.query

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
import app.database.AppDatabaseHolder
import app.util6.CursorUtils
import com.media.picker.bean.MediaInfo
import com.media.picker.bean.VideoMedia
import com.zalneren.cleanup.db.entity.VideoEntity
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import grouping.DefaultLabelFormatter
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import app.log.AppLog2
import org.greenrobot.eventbus.EventBus

class VideoScanner(private val resolver: ContentResolver) {

    suspend fun scan() {
        // The flag is reset in the finally block, so it is cleared even when ensureActive throws
        // on cancellation or a DAO call fails.
        VideoPixelCache.running = true
        try {

        // The cache is a shared object, so every previous result and counter is wiped before the
        // new pass starts filling it.
        VideoPixelCache.pixelArrays.clear()
        VideoPixelCache.pathList.clear()
        VideoPixelCache.processedCount = 0
        VideoPixelCache.totalCount = 0
        VideoPixelCache.pendingPaths.clear()

        // Each saved entry becomes a key of uri text followed by size digits, so a uri ending in
        // 42 with size 1024 gives "...421024". Videos are skipped later only when their own uri
        // and size concatenate to exactly this string.
        val saveList = AppDatabaseHolder.saveDao().getSavePics()
        for (info in saveList) {
            VideoPixelCache.pendingPaths.add(info.uri + info.size)
        }

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DURATION
        )

        val imageMediaList = mutableListOf<VideoMedia>()

        // A null selection and sort order return every video row, and a null cursor leaves the
        // list empty.
        val cursor = resolver.query(
            VideoPixelCache.contentUri,
            projection,
            null,
            null,
            null
        )

        cursor?.use {
            AppLog2.log("QueryVideoHelper", " cursor count " + it.count)
            while (it.moveToNext()) {
                val path = CursorUtils.getString(it, MediaStore.Video.Media.DATA)
                // Rows whose DATA path fails the existence check are skipped before any other
                // column is read.
                if (!MediaUtils.fileExists(path)) {
                    continue
                }

                val id = CursorUtils.getLong(it, MediaStore.Video.Media._ID)
                val size = CursorUtils.getLong(it, MediaStore.Video.Media.SIZE)
                val displayName = CursorUtils.getString(it, MediaStore.Video.Media.DISPLAY_NAME)

                val width = CursorUtils.getInt(it, MediaStore.Video.Media.WIDTH)
                val height = CursorUtils.getInt(it, MediaStore.Video.Media.HEIGHT)
                // The date comes from the file's last-modified time, not from the DATE_ADDED
                // column in the projection, and it drives both sorting and day grouping.
                val addDate = MediaUtils.fileLastModified(path)
                val mimeType = CursorUtils.getString(it, MediaStore.Video.Media.MIME_TYPE)
                val duration = CursorUtils.getLong(it, MediaStore.Video.Media.DURATION)
                var realSize = size
                // A reported size of 0 falls back to the file length on disk, so the dedup key and
                // the stored size use the real byte count.
                if (realSize == 0L) {
                    realSize = File(path).length()
                }

                AppLog2.log(
                    "QueryVideoHelper",
                    "video displayName $displayName addDate " + MediaUtils.formatDate(addDate) + " duration " + duration
                )

                val media = VideoMedia()
                media.id = id
                media.path = path
                media.size = realSize
                media.displayName = displayName
                media.addDate = addDate
                media.mimeType = mimeType
                // An empty string is used when the path has no parent directory.
                media.folderName = File(path).parentFile?.name ?: ""
                media.width = width
                media.height = height
                media.duration = duration
                media.uri =
                    ContentUris.withAppendedId(VideoPixelCache.contentUri, id)
                imageMediaList.add(media)
            }
        }

        // Skip videos that were already saved
        val listIterator = imageMediaList.listIterator()
        while (listIterator.hasNext()) {
            val info = listIterator.next()
            val st = info.uri.toString() + info.size
            if (VideoPixelCache.pendingPaths.contains(st)) {
                listIterator.remove()
            }
        }

        // Sorting is skipped for zero or one item, where order cannot change.
        if (imageMediaList.size > 1) {
            val c = MediaComparator(5)
            imageMediaList.sortWith(c)
        }

        coroutineScope {
            if (imageMediaList.size == 0) {
                EventBus.getDefault().post(MediaRefreshEvent(12))
                EventBus.getDefault().post(MediaRefreshEvent(13))
            } else {
                VideoPixelCache.totalCount = imageMediaList.size

                // Split the sorted videos into groups, one per day
                var lastDate = MediaUtils.startOfDay(imageMediaList[0].addDate)
                var groupList =
                    mutableListOf<VideoMedia>()
                val groupedList =
                    mutableListOf<MutableList<VideoMedia>>()

                for (i in imageMediaList.indices) {
                    val item = imageMediaList[i]

                    if (item.addDate >= lastDate) {
                        groupList.add(item)
                    } else {
                        // A copy is stored because groupList is cleared and reused for the next
                        // day right after.
                        groupedList.add(groupList.toMutableList())
                        groupList.clear()
                        groupList.add(item)
                        lastDate = MediaUtils.startOfDay(item.addDate)
                    }
                }
                if (groupList.size > 0) {
                    // The final run is appended without copying, since groupList is not touched
                    // again.
                    groupedList.add(groupList)
                }

                for (list in groupedList) {
                    // Cancellation is checked once per day group, before any database work for
                    // that day.
                    coroutineContext.ensureActive()
                    val startDate = MediaUtils.startOfDay(list[0].addDate)
                    // The range is inclusive, covering one day of milliseconds: a start of 0 gives
                    // an end of 86,399,999.
                    val endDate = startDate + 86400000 - 1
                    val dbDataList = AppDatabaseHolder.vDataDao().getAll(startDate, endDate)

                    AppLog2.log(
                        "QueryVideoHelper",
                        "dbDataList size = " + dbDataList.size + " startDate = " + startDate + " " + MediaUtils.formatDate(
                            startDate
                        ) + " endDate = " + MediaUtils.formatDate(endDate)
                    )

                    // The map gets an entry for every uri+size key, even when the rows for that
                    // key have no data. Only rows with non-empty data are added to the list, so a
                    // key can map to an empty list.
                    var dbMap = hashMapOf<String, MutableList<VideoEntity>>()
                    for (bean in dbDataList) {
                        val st = bean.uri + bean.size
                        if (!dbMap.containsKey(st)) {
                            dbMap.put(st, mutableListOf())
                        }
                        if (!bean.data.isNullOrEmpty()) {
                            dbMap.getValue(st).add(bean)
                        }
                    }

                    // Only lists with two or more entries are sorted.
                    for (st in dbMap.values) {
                        if (st.size > 1) {
                            val c = MediaComparator(4)
                            st.sortWith(c)
                        }
                    }

                    val dupList = MediaUtils.groupMediaByComparator(list, DefaultLabelFormatter())
                    var index = 0

                    for (dl in dupList) {
                        AppLog2.log(
                            "QueryVideoHelper",
                            "dealGroupVideos " + index + " size = " + dl.size
                        )
                        index++
                        coroutineScope {
                            coroutineContext.ensureActive()
                            // A single-item group needs no pixel work and goes straight to
                            // pathList as unmatched.
                            if (dl.size <= 1) {
                                VideoPixelCache.processedCount++
                                VideoPixelCache.pathList.add(dl[0])
                            } else {
                                val errorVideos: MutableSet<MediaInfo> = HashSet()
                                val defferedMap =
                                    LinkedHashMap<MediaInfo, Deferred<MutableList<IntArray>?>>()
                                for (bean in dl) {
                                    val info = bean as VideoMedia?

                                    val duration = info!!.duration

                                    // DURATION is in milliseconds. Videos of 3000 ms or longer use
                                    // the list task and shorter ones the single-array task. Both
                                    // receive dbMap.
                                    if (duration >= 3000) {
                                        defferedMap[info] =
                                            async { VideoPixelArrayListTask(info, dbMap).compute() }
                                    } else {
                                        defferedMap[info] =
                                            async { VideoPixelArrayTask(info, dbMap).compute() }
                                    }
                                }

                                val matchVideoMap = LinkedHashMap<MediaInfo, MutableList<IntArray>>()
                                var index = 0
                                for (bean in defferedMap.keys) {
                                    val deferred = defferedMap[bean]
                                    // All tasks were launched before this loop, so awaiting in
                                    // insertion order still lets them run concurrently.
                                    val pixelsList = deferred!!.await()
                                    AppLog2.log(
                                        "QueryVideoHelper",
                                        "defferedMap " + index + " bitmapList " + pixelsList?.size
                                    )
                                    // A null result marks the video as failed. An empty list adds
                                    // it to neither errorVideos nor matchVideoMap.
                                    if (pixelsList == null) {
                                        errorVideos.add(bean)
                                    } else if (pixelsList.size != 0) {
                                        matchVideoMap[bean] = pixelsList
                                    }
                                    index++
                                }

                                val unmatchVideoList: MutableList<MediaInfo> = ArrayList()
                                // When only one video produced pixels there is nothing to compare
                                // it with, so the whole candidate group is sent to pathList.
                                if (matchVideoMap.size == 1) {
                                    for (mediaInfo in dl) {
                                        unmatchVideoList.add(mediaInfo)
                                    }
                                    VideoPixelCache.pathList.addAll(unmatchVideoList)
                                } else {
                                    // Failed videos are kept as unmatched, so they still appear in
                                    // pathList.
                                    for (bean in dl) {
                                        if (errorVideos.contains(bean)) {
                                            unmatchVideoList.add(bean)
                                        }
                                    }
                                    val mediaInfoList: List<MediaInfo> = ArrayList(matchVideoMap.keys)
                                    val matchedList =
                                        MediaUtils.groupMediaByComparator(
                                            mediaInfoList, SimilarityChecker(
                                                matchVideoMap
                                            )
                                        )
                                    for (itemList in matchedList) {
                                        if (itemList.size > 1) {
                                            // Each group of two or more is passed to
                                            // selectBestInGroup before being stored and counted. A
                                            // singleton goes back into the unmatched list.
                                            MediaUtils.selectBestInGroup(itemList as MutableList<MediaInfo>)
                                            VideoPixelCache.pixelArrays.add(itemList)
                                            VideoPixelCache.processedCount += itemList.size
                                        } else if (itemList.size == 1) {
                                            unmatchVideoList.add(itemList[0])
                                        }
                                    }
                                    VideoPixelCache.processedCount += unmatchVideoList.size
                                    VideoPixelCache.pathList.addAll(unmatchVideoList)
                                }
                            }
                        }
                    }

                    // These events are posted once per day group, after all of its candidate
                    // groups are processed.
                    EventBus.getDefault().post(MediaRefreshEvent(5))
                    EventBus.getDefault().post(MediaRefreshEvent(6))

                    // The day's entity list is written back after processing. These are the same
                    // objects referenced from dbMap, which every task for that day received.
                    AppDatabaseHolder.vDataDao().insertAll(dbDataList)
                    AppLog2.log("QueryVideoHelper", "updatedb size = " + dbDataList.size)
                }

                AppLog2.log(
                    "QueryVideoHelper",
                    "finish query otherVideoList = " + VideoPixelCache.pathList.size
                )

                // Progress is forced to the total at the end, whatever the per-group increments
                // added up to.
                VideoPixelCache.processedCount = VideoPixelCache.totalCount

                EventBus.getDefault().post(MediaRefreshEvent(12))
                EventBus.getDefault().post(MediaRefreshEvent(13))
            }
        }

        // These DAO calls run after both the empty and the non-empty branch, but not when an
        // exception ends the scan early.
        AppDatabaseHolder.vDataDao().updatePDataEmpty(0)
        AppDatabaseHolder.vDataDao().updatePHashEmpty()
        } finally {
            VideoPixelCache.running = false
        }
    }
}
