/*
 * Produces per-frame pixel arrays for a video, aiming for one array at each of the first three
 * seconds. When the cache map holds exactly three entities for the video's uri-plus-size key, each
 * entity supplies its frame: either from its saved pixel file, or by extracting the frame again
 * and writing a fresh file. In both cases the entity's data and state are updated in place. Any
 * other count falls through to extracting all three frames and passing them to
 * VideoGroups.savePixelList. The list can hold fewer than three arrays, because frames that fail
 * are skipped.
 */
package app.media.query

import app.media.query.VideoPixelCache as VideoGroups
import android.media.MediaMetadataRetriever
import android.os.Build
import app.log.AppLog2
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.db.entity.VideoEntity
import java.io.File

class VideoPixelArrayListTask(
    val mediaInfo: MediaInfo,
    val pixelCache: Map<String, List<VideoEntity>>
) {
    fun compute(): ArrayList<IntArray>? {
        // frames are taken at 1, 2 and 3 seconds
        val framePositions = listOf(1, 2, 3)
        // Uses the same uri-string-plus-size key form as the photo rows, so a changed file size
        // misses the cache.
        val cacheKey = mediaInfo.uri.toString() + mediaInfo.size
        val cachedEntities = pixelCache[cacheKey]

        // The cached path needs one entity per frame position; a null map entry, an empty list or
        // any other count goes to fresh extraction below.
        if (cachedEntities != null && cachedEntities.isNotEmpty() && cachedEntities.size == framePositions.size) {
            val result = ArrayList<IntArray>()
            try {
                val retriever = MediaMetadataRetriever()
                run {
                    // Entity order sets the frame time: the first entity is second 1 and the
                    // second entity is second 2. timeIdx advances even for a frame that produced
                    // no pixels.
                    var timeIdx = 1L
                    for (entity in cachedEntities) {
                        try {
                            val file = File(entity.data)
                            val pixels = if (file.exists() && file.length() > 0) {
                                val pixeldata = MediaUtils.readTextFile(entity.data)
                                val cached = MediaUtils.parseIntArray(pixeldata)
                                entity.state = 1
                                cached
                            } else {
                                var bySeconds: IntArray? = null
                                try {
                                    // The data source is set again for each entity whose file is
                                    // missing, reusing the one retriever.
                                    retriever.setDataSource(mediaInfo.path)
                                    if (Build.VERSION.SDK_INT >= 27) {
                                        // timeIdx seconds times 1,000,000 gives the microsecond
                                        // time that getFrameAtTime expects; timeIdx 2 gives
                                        // 2,000,000.
                                        val bitmap = VideoThumbnailUtils.getFrameThumbnail(retriever, timeIdx * 1000L * 1000)
                                        bySeconds = ImageSimilarity.getScaledPixels(bitmap)
                                        bitmap?.recycle()
                                    } else {
                                        val sourceBitmap = retriever.getFrameAtTime(timeIdx * 1000L * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                                        val scaledBitmap = ImageSimilarity.scaleBitmap(sourceBitmap, 64.0f)
                                        // A null frame makes this !! throw, and the catch below
                                        // turns that into a skipped frame rather than ending the
                                        // walk.
                                        sourceBitmap!!.recycle()
                                        bySeconds = ImageSimilarity.getScaledPixels(scaledBitmap)
                                        scaledBitmap?.recycle()
                                    }
                                } catch (e: Exception) {
                                    bySeconds = null
                                }
                                if (bySeconds != null) {
                                    // The file name joins the display name, the current time and
                                    // the frame index, so rewriting a frame gives a new file. The
                                    // entity then points to that file and gets state 1, like an
                                    // entity whose file was read.
                                    val filePath = MediaUtils.cacheFilePath(mediaInfo.displayName + System.currentTimeMillis() + timeIdx)
                                    MediaUtils.writeTextFile(filePath, MediaUtils.intArrayToString(bySeconds))
                                    entity.state = 1
                                    entity.data = filePath
                                }
                                bySeconds
                            }
                            if (pixels != null) result.add(pixels)
                        } catch (e: Exception) {
                            // a failure ends the walk without releasing the retriever
                            return@run
                        }
                        timeIdx++
                    }
                    retriever.release()
                }
            } catch (e: Exception) {}
            AppLog2.log("QueryVideoHelper", "getPixelArrListForVideo querydb path = ${mediaInfo.path} picSize = ${cachedEntities.size} pixelSize =${result.size}")
            return result
        } else {
            if (cachedEntities != null) AppLog2.log("QueryVideoHelper", "getPixelArrListForVideo querydb path = ${mediaInfo.path} picSize = ${cachedEntities.size}needsize =${framePositions.size}")
        }

        // Null is returned only when this fresh extraction throws. Frames whose pixels come back
        // null are left out, so the saved list may be shorter than three.
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(mediaInfo.path)
            val pixels = ArrayList<IntArray>()
            if (Build.VERSION.SDK_INT >= 27) {
                for (pos in framePositions) {
                    val bitmap = VideoThumbnailUtils.getFrameThumbnail(retriever, pos * 1000L * 1000)
                    val arr = ImageSimilarity.getScaledPixels(bitmap)
                    bitmap?.recycle()
                    if (arr != null) pixels.add(arr)
                }
            } else {
                for (pos in framePositions) {
                    val sourceBitmap = retriever.getFrameAtTime(pos * 1000L * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    val scaledBitmap = ImageSimilarity.scaleBitmap(sourceBitmap, 64.0f)
                    sourceBitmap!!.recycle()
                    val arr = ImageSimilarity.getScaledPixels(scaledBitmap)
                    scaledBitmap?.recycle()
                    if (arr != null) pixels.add(arr)
                }
            }
            retriever.release()
            AppLog2.log("QueryVideoHelper", "getPixelArrListForVideo result ${pixels.size}")
            VideoGroups.savePixelList(pixels, mediaInfo)
            pixels
        } catch (e: Exception) {
            AppLog2.log("QueryVideoHelper", "getPixelArrayForVideo e ${e.message}")
            null
        }
    }
}
