/*
 * Serves two roles. An instance keeps one position integer that a page reads with current and
 * changes with set. The companion serves the similar and grid pages: report and reportDelete both
 * end in showDeleteResult, which always logs and shows a toast only when something was deleted.
 * getGroups picks which scan-store list a similar page shows.
 */
package app.compress

import android.content.Context
import app.log.AppLog2
import app.media.query.PhotoQueryHelper
import app.media.query.VideoPixelCache
import app.util3.MediaUtils
import com.hjq.toast.Toaster
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R

/**
 * Held by a page as a small position counter (kind 15 the retain detail page, 24 the retain list);
 * its companion reports what a delete freed and hands the similar pages their groups.
 */
class AlbumStatsReporter(private val kind: Int, private var value: Int) {

    /**
     * Returns the value given at construction until set replaces it; kind is never read.
     */
    fun current(): Int = value

    fun set(position: Int) {
        value = position
    }

    companion object {
        /**
         * A similar page (albumType 2 photos, 3 videos, 4 screenshots) deleted count items of size
         * bytes.
         */
        @JvmStatic
        fun report(context: Context, count: Int, size: Long, albumType: Int) =
            showDeleteResult(context, count, size, albumType)

        /**
         * A grid page (5 screenshots, 6 videos, 7 other photos) deleted count items of size bytes.
         */
        @JvmStatic
        fun reportDelete(context: Context, count: Int, size: Long, pageType: Int) =
            showDeleteResult(context, count, size, pageType)

        @JvmStatic
        fun showDeleteResult(context: Context, count: Int, size: Long, type: Int) {
            AppLog2.log("AlbumStatsReporter", "type $type deleted $count items, $size bytes")
            // A count of zero or less only logs. For example, count 3 with size 2048 logs the
            // line, then shows a toast with the success text, a full-width comma and the formatted
            // size.
            if (count <= 0) return
            Toaster.show(
                context.getString(R.string.str_del_success) + "，" +
                    context.getString(R.string.str_del_ram_size_text, MediaUtils.formatFileSize(size))
            )
        }

        /**
         * Groups of the scan store shown by a similar page: 2 similar photos, 3 similar videos,
         * any other similar screenshots.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun getGroups(albumType: Int): MutableList<MutableList<MediaInfo>> = when (albumType) {
            // The cast is unchecked and only changes the static type. A list with other element
            // types passes here and fails later, where an item is read as MediaInfo.
            2 -> PhotoQueryHelper.pendingVideos as MutableList<MutableList<MediaInfo>>
            3 -> VideoPixelCache.pixelArrays as MutableList<MutableList<MediaInfo>>
            else -> PhotoQueryHelper.deletedPaths as MutableList<MutableList<MediaInfo>>
        }
    }
}
