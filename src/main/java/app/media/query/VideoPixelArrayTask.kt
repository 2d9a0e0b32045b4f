/*
 * Produces a single pixel array for a video, for comparison against others. It first looks at the
 * cached entities for the video's uri-plus-size key and uses the first one whose pixel file exists
 * and parses; that entity gets state 1, and its array is returned as a one-element list. Otherwise
 * it extracts the frame at half the video's duration, hands the result to
 * VideoGroups.savePixelList and returns it. It returns null if extraction throws.
 */
package app.media.query

import app.media.query.VideoPixelCache as VideoGroups
import android.media.MediaMetadataRetriever
import android.os.Build
import app.log.AppLog2
import com.media.picker.bean.MediaInfo
import com.media.picker.bean.VideoMedia
import com.zalneren.cleanup.db.entity.VideoEntity
import java.io.File

class VideoPixelArrayTask(
    val mediaInfo: MediaInfo,
    val pixelCache: Map<String, List<VideoEntity>>
) {
    fun compute(): ArrayList<IntArray>? {
        // The cast sits outside every try, so a MediaInfo that is not a VideoMedia throws
        // ClassCastException to the caller.
        val video = mediaInfo as VideoMedia
        val cacheKey = mediaInfo.uri.toString() + mediaInfo.size
        val cachedEntities = pixelCache[cacheKey]

        if (cachedEntities != null && cachedEntities.isNotEmpty()) {
            val result = ArrayList<IntArray>()
            var selectedIntArr: IntArray? = null
            var selectedEntity: VideoEntity? = null
            // Entities are tried in list order; one whose file is missing or does not parse is
            // passed over, and the next one is tried.
            for (entity in cachedEntities) {
                val file = File(entity.data)
                var intArr: IntArray? = null
                if (file.exists() && file.length() > 0) {
                    val data = MediaUtils.readTextFile(entity.data)
                    intArr = MediaUtils.parseIntArray(data)
                } else {
                    AppLog2.log("QueryVideoHelper", "video pixel file not exist")
                }
                if (intArr != null) {
                    selectedIntArr = intArr
                    selectedEntity = entity
                    break
                }
            }
            // When no entity yields an array, no entity state is changed and the code goes on to
            // extract a frame.
            if (selectedIntArr != null && selectedEntity != null) {
                selectedEntity.state = 1
                result.add(selectedIntArr)
                AppLog2.log("QueryVideoHelper", "video piexl file exist")
                return result
            } else {
                AppLog2.log("QueryVideoHelper", "getPixelArrListForVideo querydb path = ${mediaInfo.path} picSize = ${cachedEntities.size} pixelSize =${result.size}")
            }
        } else {
            if (cachedEntities != null) AppLog2.log("QueryVideoHelper", "getPixelArrListForVideo querydb path = ${mediaInfo.path} picSize = ${cachedEntities.size}needsize = 1")
        }

        // a single frame from the middle of the video
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(mediaInfo.path)
            val pixels = ArrayList<IntArray>()
            if (Build.VERSION.SDK_INT >= 27) {
                // duration / 2 * 1000 is passed as the microsecond time, so duration is treated as
                // milliseconds; a duration of 10,000 asks for the frame at 5,000,000.
                val bitmap = VideoThumbnailUtils.getFrameThumbnail(retriever, video.duration / 2 * 1000)
                val arr: IntArray? = ImageSimilarity.getScaledPixels(bitmap)
                bitmap?.recycle()
                if (arr != null) pixels.add(arr)
            } else {
                val sourceBitmap = retriever.getFrameAtTime(video.duration / 2 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                val bitmap = ImageSimilarity.scaleBitmap(sourceBitmap, 64.0f)
                // A null frame makes this !! throw; the catch logs it and returns null.
                sourceBitmap!!.recycle()
                val arr: IntArray? = ImageSimilarity.getScaledPixels(bitmap)
                bitmap?.recycle()
                if (arr != null) pixels.add(arr)
            }
            AppLog2.log("QueryVideoHelper", "getPiexlArrForVideo result ${pixels.size}")
            VideoGroups.savePixelList(pixels, mediaInfo)
            pixels
        } catch (e: Exception) {
            AppLog2.log("QueryVideoHelper", "getPiexlArrForVideo e ${e.message}")
            null
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                AppLog2.log("QueryVideoHelper", "getPiexlArrForVideo release e ${e.message}")
            }
        }
    }
}
