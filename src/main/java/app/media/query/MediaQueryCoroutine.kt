/*
 * Scans MediaStore for images and then videos, skipping rows whose file no longer exists. It
 * builds ImageMedia and VideoMedia objects and keeps only compressible ones. Images must have
 * nonzero dimensions, at least 0.15 bytes per pixel, more than 153600 bytes and a JPEG mime type.
 * Videos must pass CompressMediaManager.isCompressible. Each list is sorted and stored on
 * CompressMediaManager, then event 14 is posted and loaded is set. Everything runs synchronously
 * with blocking I/O, so run is launched on a background coroutine.
 */
package app.media.query

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.VideoMedia
import app.log.AppLog2
import app.util6.CursorUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

class MediaQueryCoroutine(val contentResolver: ContentResolver) {
	fun run() {
		var imageMedias: ArrayList<ImageMedia> = ArrayList()
		var cursor: Cursor? = null
		val photoColumns = arrayOf<String>(
			MediaStore.Images.Media._ID,
			MediaStore.Images.Media.DATA,
			MediaStore.Images.Media.SIZE,
			MediaStore.Images.Media.DISPLAY_NAME,
			MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
			MediaStore.Images.Media.DATE_ADDED,
			MediaStore.Images.Media.MIME_TYPE,
			MediaStore.Images.Media.WIDTH,
			MediaStore.Images.Media.HEIGHT
		)
		try {
			cursor = contentResolver.query(
				CompressMediaManager.IMAGE_URI, photoColumns,
				null, null, null
			)
			if (cursor != null) {
				// Sized to the row count, which is an upper bound since rows are filtered.
				imageMedias = ArrayList<ImageMedia>(cursor.count)
				AppLog2.log("QueryEnableCompressDataHelper", "cursor count = " + cursor.count)
				while (cursor.moveToNext()) {
					val path = CursorUtils.getString(cursor, MediaStore.Images.Media.DATA)

					// Skips rows whose file is gone, so each kept path can be measured with File
					// below.
					if (!MediaUtils.fileExists(path)) {
						continue
					}
					val id = CursorUtils.getLong(cursor, MediaStore.Images.Media._ID)
					var size = CursorUtils.getLong(cursor, MediaStore.Images.Media.SIZE)
					val displayName =
						CursorUtils.getString(cursor, MediaStore.Images.Media.DISPLAY_NAME)
					val folderName =
						CursorUtils.getString(cursor, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
					// The date comes from the file's last-modified time; the DATE_ADDED column is
					// queried but not read.
					val addDate = MediaUtils.fileLastModified(path)
					// A size of 0 from MediaStore is replaced by the file's real length.
					if (size == 0L) {
						size = File(path).length()
					}
					val mimeType = CursorUtils.getString(cursor, MediaStore.Images.Media.MIME_TYPE)
					val width = CursorUtils.getInt(cursor, MediaStore.Images.Media.WIDTH)
					val height = CursorUtils.getInt(cursor, MediaStore.Images.Media.HEIGHT)

					val image = ImageMedia()
					image.id = id
					image.path = path
					image.size = size
					image.displayName = displayName
					image.addDate = addDate
					image.mimeType = mimeType
					image.folderName = folderName
					// Images store the parent's absolute path here, or "" when there is no parent.
					image.folderPath = File(path).parentFile?.absolutePath ?: ""
					image.width = width
					image.height = height
					image.uri = ContentUris.withAppendedId(CompressMediaManager.IMAGE_URI, id)
					AppLog2.log(
						"QueryEnableCompressDataHelper",
						"path = " + path + " size = " + size + " mimeType = " + mimeType + " width = " + width + " height = " + height
					)

					// Skipping zero dimensions also keeps the division below from dividing by
					// zero.
					if (width == 0 || height == 0) {
						continue
					}

					// Counts bytes per pixel. Example: 1048576 bytes at 4000x3000 gives about
					// 0.087, so the image is dropped.
					val bitPerPixel = image.size * 1.0 / (width * height)

					//过滤掉bit / px 小于0.15的图片
					if (bitPerPixel < 0.15 || image.size <= 153600) {
						continue
					}
					// Compares the lowercased mime type, so any case of jpeg or jpg passes.
					if ((mimeType.lowercase().endsWith("jpeg") || mimeType.lowercase()
							.endsWith("jpg"))
					) {
						imageMedias.add(image)
					}
				}
			}
		} finally {
			// Closes the cursor even when the query or a row throws.
			cursor?.close()
		}
		
		if (imageMedias.size > 1) {
			imageMedias.sortWith(MediaSortComparator(0))
		}
		// The list is assigned only once it is complete, so readers see either the old list or the
		// full new one.
		CompressMediaManager.compressibleImages = imageMedias
		AppLog2.log(
			"QueryEnableCompressDataHelper",
			"enableCompressPhotoList size " + CompressMediaManager.compressibleImages.size
		)
		// ==== 扫描类视频 ====
		var videoMedias: ArrayList<VideoMedia>
		var cursor1: Cursor? = null
		val videoColumns = arrayOf<String>(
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
		videoMedias = ArrayList()
		try {
			cursor1 = contentResolver.query(
				CompressMediaManager.VIDEO_URI,
				videoColumns, null, null, null
			)
			if (cursor1 != null) {
				AppLog2.log("QueryEnableCompressDataHelper", " cursor count " + cursor1.count)
				while (cursor1.moveToNext()) {
					val path = CursorUtils.getString(cursor1, MediaStore.Video.Media.DATA)
					if (!MediaUtils.fileExists(
							path
						)
					) {
						continue
					}
					val id = CursorUtils.getLong(cursor1, MediaStore.Video.Media._ID)
					var size = CursorUtils.getLong(cursor1, MediaStore.Video.Media.SIZE)
					val displayName =
						CursorUtils.getString(cursor1, MediaStore.Video.Media.DISPLAY_NAME)
					val width = CursorUtils.getInt(cursor1, MediaStore.Video.Media.WIDTH)
					val height = CursorUtils.getInt(cursor1, MediaStore.Video.Media.HEIGHT)
					val addDate = MediaUtils.fileLastModified(path)
					val mimeType = CursorUtils.getString(cursor1, MediaStore.Video.Media.MIME_TYPE)
					val duration = CursorUtils.getLong(cursor1, MediaStore.Video.Media.DURATION)
					if (size == 0L) {
						size = File(path).length()
					}
					AppLog2.log(
						"QueryEnableCompressDataHelper",
						"video displayName " + displayName + " addDate " + MediaUtils.formatDate(
							addDate
						) + " duration " + duration
					)
					val video = VideoMedia()
					video.id = id
					video.path = path
					video.size = size
					video.displayName = displayName
					video.addDate = addDate
					video.mimeType = mimeType
					// Videos store only the parent directory's name, unlike images, which store
					// the full path.
					video.folderName = File(path).parentFile?.name ?: ""
					video.duration = duration
					video.uri = ContentUris.withAppendedId(CompressMediaManager.VIDEO_URI, id)
					video.width = width
					video.height = height
					// May read the file with MediaMetadataRetriever when width or height is 0, and
					// fills those fields on video.
					if (CompressMediaManager.isCompressible(video)) {
						videoMedias.add(video)
					}
				}
			}
		} finally {
			cursor1?.close()
		}

		if (videoMedias.size > 1) {
			// Videos use kind 1 of the comparator, images kind 0.
			videoMedias.sortWith(MediaSortComparator(1))
		}
		CompressMediaManager.compressibleVideos = videoMedias

		AppLog2.log(
			"QueryEnableCompressDataHelper",
			"enableCompressVideoList size " + CompressMediaManager.compressibleVideos.size
		)


		// event 14: the compressible media query has finished
		EventBus.getDefault().post(14)
		// Set after the event is posted, so a listener reacting to event 14 may still read false.
		CompressMediaManager.loaded = true
	}
}
