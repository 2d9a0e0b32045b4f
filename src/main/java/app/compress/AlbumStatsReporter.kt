package app.compress

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.media.query.PhotoQueryHelper
import app.media.query.VideoPixelCache
import app.util3.MediaUtils
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R

/**
 * An int kept for a page (kind 15: position of the kept-media detail list, kind 24: the retain
 * page). The companion reports what an album page deleted and hands each similar page its groups.
 */
class AlbumStatsReporter(val kind: Int, var value: Int) {
    fun current(): Int = value

    companion object {
        /**
         * Shows how many items were deleted and how much space that freed; album types 3 and 6
         * are videos.
         */
        @JvmStatic
        fun report(context: Context?, count: Int, size: Long, albumType: Int) {
            if (context == null || count <= 0) {
                return
            }
            val countText = if (albumType == 3 || albumType == 6) {
                context.getString(R.string.str_del_video_count_text, count.toString())
            } else {
                context.getString(R.string.str_del_count_text, count.toString())
            }
            val sizeText = context.getString(R.string.str_del_ram_size_text, MediaUtils.formatFileSize(size))
            Toast.makeText(context, "$countText，$sizeText", Toast.LENGTH_SHORT).show()
        }

        /**
         * Groups shown by the similar page: 3 similar videos, 4 similar screenshots, otherwise
         * similar photos.
         */
        @JvmStatic
        fun getGroups(albumType: Int): MutableList<MutableList<MediaInfo>> = when (albumType) {
            3 -> VideoPixelCache.pixelArrays
            4 -> PhotoQueryHelper.deletedPaths
            else -> PhotoQueryHelper.pendingVideos
        }
    }
}
