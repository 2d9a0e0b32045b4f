/*
 * Starts the background media scans once and formats byte totals for display. init sets loaded
 * before launching three jobs: photo cache sync, video scan, and the compressible-media query. The
 * first two job handles are stored on PhotoQueryHelper and VideoPixelCache.
 */
package app.media.query

import android.content.ContentResolver
import app.concurrent.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import com.media.picker.bean.MediaInfo
import java.math.BigDecimal
import java.math.RoundingMode

object MediaLoader {
	@JvmField
	val mediaItems: ArrayList<MediaInfo> = ArrayList()

	@JvmStatic
	fun formatTotalSize(data: List<MediaInfo>): String {
		var totalSize: Long = 0
		for (photo in data) {
			totalSize += photo.size
		}
		val total = BigDecimal(totalSize)
		return if (totalSize > 1073741824L) { // GB
			total.divide(BigDecimal(1073741824)).setScale(0, RoundingMode.HALF_UP)
				.toPlainString() + " GB"
		} else if (totalSize > 1048576L) { // MB
			total.divide(BigDecimal(1048576)).setScale(0, RoundingMode.HALF_UP)
				.toPlainString() + " MB"
		} else {
			total.divide(BigDecimal(1024)).setScale(0, RoundingMode.HALF_UP)
				.toPlainString() + " KB"
		}
	}

	@JvmField
	var mediaCache: MutableList<storage.media.MediaGroup> = ArrayList()

	@JvmField
	@Volatile
	var loaded = false

	@JvmStatic
	fun init(contentResolver: ContentResolver) {
		if (!loaded) {
			// Set before launching so a second call does nothing even while the jobs are still
			// running.
			loaded = true
			PhotoQueryHelper.progressListener = CoroutineUtils.launch(
				PhotoQueryHelper.lazyValue.value as CoroutineScope,
				null, 0, { PhotoCacheSync(contentResolver).run(this) }, 3
			)
			VideoPixelCache.listener = CoroutineUtils.launch(
				VideoPixelCache.database.value as CoroutineScope,
				null, 0, { VideoScanner(contentResolver).scan() }, 3
			)
			CompressMediaManager.loadCompressibleMedia(contentResolver)
		}
	}
}
