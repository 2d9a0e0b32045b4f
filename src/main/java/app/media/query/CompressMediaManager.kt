/*
 * Holds the app-wide lists of images and videos judged worth compressing, and decides for one
 * video whether its bitrate is high for its resolution tier. loadCompressibleMedia starts a
 * MediaQueryCoroutine on a lazily built scope unless loaded is already set. That query fills
 * compressibleImages and compressibleVideos and sets loaded last. removeFromGroups edits the
 * grouping lists owned by VideoPixelCache and PhotoQueryHelper. When a group is left with one
 * member, that member moves into the single-item list and the group is dropped.
 */
package app.media.query

import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.concurrent.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import app.log.AppLog2
import app.util6.AppUtils
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaInfo
import com.media.picker.bean.VideoMedia
import kotlin.math.max

object CompressMediaManager {
	/**
	 * Written by the background query and read by callers on other threads, so it is volatile; it
	 * becomes true only after both lists are published.
	 */
	@JvmField
	@Volatile
	var loaded: Boolean = false

	/**
	 * Used both as the query base and, with ContentUris.withAppendedId, to build each image's own
	 * uri.
	 */
	@JvmField
	val IMAGE_URI: Uri =
		if (Build.VERSION.SDK_INT >= 29) MediaStore.Images.Media.getContentUri("external") else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

	@JvmField
	val VIDEO_URI: Uri =
		if (Build.VERSION.SDK_INT >= 29) MediaStore.Video.Media.getContentUri("external") else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

	/**
	 * Replaced as a whole by the query with a new sorted list rather than filled in place.
	 */
	@JvmField
	var compressibleVideos: ArrayList<VideoMedia> = ArrayList<VideoMedia>()
	@JvmField
	var compressibleImages: ArrayList<ImageMedia> = ArrayList<ImageMedia>()

	/**
	 * The scope is created on first access to value; loadCompressibleMedia casts it to
	 * CoroutineScope.
	 */
	@JvmField
	val scope: Lazy<Any?> = lazy(ScopeFactory.FirstScope)

	/**
	 * Used only as labels for the tier chosen in isCompressible, so they only need to be distinct.
	 */
	const val SIZE_480P = 640 * 360;
	const val SIZE_720P = 1280 * 720;
	const val SIZE_1080P = 1920 * 1080;
	const val SIZE_2160P = 3840 * 2160;

	// K
	const val BITRATE_480P = 500;
	const val BITRATE_720P = 1000;
	const val BITRATE_1080P = 3000;
	const val BITRATE_2160P = 8000;

	@JvmStatic
	fun removeFromGroups(media: MediaInfo) {
		if (media is VideoMedia) {
			// A video found among the ungrouped items is removed and nothing else changes.
			if (VideoPixelCache.pathList.contains(media)) {
				VideoPixelCache.pathList.remove(media)
				return
			} else {
				for (mutableList in VideoPixelCache.pixelArrays) {
					if (mutableList.contains(media)) {
						mutableList.remove(media)
						if (mutableList.size == 1) {
							VideoPixelCache.pathList.add(mutableList[0])
							// The group is removed from pixelArrays inside the loop, so the loop
							// must stop right after, as break does.
							VideoPixelCache.pixelArrays.remove(mutableList)
						}
						break
					}
				}
			}
		} else {
			if (PhotoQueryHelper.similarGroups.contains(media)) {
				PhotoQueryHelper.similarGroups.remove(media)
				return
			} else {
				// Non-video media is searched in similarGroups first, then pendingPhotos, then
				// pendingVideos, stopping at the first list holding it.
				for (mutableList in PhotoQueryHelper.pendingPhotos) {
					if (mutableList.contains(media)) {
						mutableList.remove(media)
						if (mutableList.size == 1) {
							PhotoQueryHelper.similarGroups.add(mutableList[0])
							PhotoQueryHelper.pendingPhotos.remove(mutableList)
						}
						return
					}
				}
				for (mutableList in PhotoQueryHelper.pendingVideos) {
					if (mutableList.contains(media)) {
						mutableList.remove(media)
						if (mutableList.size == 1) {
							PhotoQueryHelper.similarGroups.add(mutableList[0])
							PhotoQueryHelper.pendingVideos.remove(mutableList)
						}
						break
					}
				}
			}
		}
	}

	@JvmStatic
	fun isCompressible(videoMedia: VideoMedia): Boolean {
		var duration = videoMedia.duration

		if (duration == 0L) {
			// Only the local duration is filled in; videoMedia.duration keeps its old value.
			duration = AppUtils.getVideoDuration(videoMedia.path)
		}
		// Reads dimensions from the file itself; on any error both become 0, which falls into the
		// else tier and returns false.
		if (videoMedia.width == 0 || videoMedia.height == 0) {
			val retriever = MediaMetadataRetriever()
			val videoSize: IntArray = try {
				retriever.setDataSource(videoMedia.path)
				val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
				val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
				intArrayOf(width?.toIntOrNull() ?: 0, height?.toIntOrNull() ?: 0)
			} catch (e: Exception) {
				Log.e("VideoUtils", "Error getting video duration: " + e.message)
				intArrayOf(0, 0)
			} finally {
				retriever.release()
			}
			videoMedia.width = videoSize[0]
			videoMedia.height = videoSize[1]
		}
		val kbps = videoMedia.size * 8 / (duration / 1000.0) / 1024
		// The longer side picks the tier, so portrait and landscape videos of the same size are
		// treated alike.
		val resolution = max(videoMedia.width, videoMedia.height)
		val compressible = when (
			when {
				resolution >= 3840 -> SIZE_2160P
				resolution >= 1920 -> SIZE_1080P
				resolution >= 1280 -> SIZE_720P
				resolution >= 640 -> SIZE_480P
				else -> 0
			}
		) {
			SIZE_2160P -> kbps >= BITRATE_2160P
			SIZE_1080P -> kbps >= BITRATE_1080P
			SIZE_720P -> kbps >= BITRATE_720P
			SIZE_480P -> kbps >= BITRATE_480P
			else -> false
		}
		AppLog2.log(
			"QueryEnableCompressDataHelper",
			"videoMedia.path = " + videoMedia.path + "width * height = " + videoMedia.width + "*" + videoMedia.height + " duration" + videoMedia.duration + " bitRate = " + kbps + " compressible = " + compressible
		)
		return compressible
	}

	@JvmStatic
	fun loadCompressibleMedia(contentResolver: ContentResolver) {
		if (loaded) {
			return
		}
		CoroutineUtils.launch(scope.value as CoroutineScope, null, 0, { MediaQueryCoroutine(contentResolver).run() }, 3)
	}
}
