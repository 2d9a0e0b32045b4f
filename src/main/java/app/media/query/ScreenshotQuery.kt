/*
 * Finds images whose display names mark them as screenshots and stores them as the shared photo
 * groups. It then hands them to a screenshot job while the video-scanning flag stays set.
 */
package app.media.query

import app.media.query.PhotoQueryHelper as QueryPhotoDataHelper2
import android.content.ContentResolver
import android.provider.MediaStore
import app.login.ui.getString
import com.zalneren.cleanup.R
import kotlinx.coroutines.coroutineScope

class ScreenshotQuery(private val resolver: ContentResolver) {
	suspend fun run() {
		QueryPhotoDataHelper2.deletedPaths.clear()
		QueryPhotoDataHelper2.failedPaths.clear()
		QueryPhotoDataHelper2.photoGroups.clear()
		QueryPhotoDataHelper2.processedVideos = 0
		QueryPhotoDataHelper2.videoScanning = true
		val selection =
			"${MediaStore.Images.Media.DISPLAY_NAME} LIKE ? OR ${MediaStore.Images.Media.DISPLAY_NAME} LIKE ?"
		// The first pattern matches any name containing the text, while the resource string is
		// used as given, with no wildcards added.
		val selectionArgs = arrayOf("%Screenshot%", R.string.string_screenshot.getString())
		// 查询截图
		QueryPhotoDataHelper2.photoGroups = (QueryPhotoDataHelper2.queryImages(resolver, selection, selectionArgs))

		// coroutineScope returns only when every child the job starts in it has finished.
		coroutineScope { ScreenshotDealJob(resolver, QueryPhotoDataHelper2.photoGroups).run(this) }

		QueryPhotoDataHelper2.videoScanning = false

	}
}
