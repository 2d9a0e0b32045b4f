/*
 * Splits non-screenshot images into exact duplicates and the rest. Images that share a byte size
 * are SHA-256 hashed, and groups with equal hashes become the shared pending photo list, which is
 * then sorted and announced by two refresh events. Every image outside those groups goes to the
 * excluded list, which the similar-photo job then processes while the scanning flag stays set.
 */
package app.media.query

import app.media.query.PhotoQueryHelper as QueryPhotoDataHelper2
import android.content.ContentResolver
import android.provider.MediaStore
import app.log.AppLog2
import app.login.ui.getString
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import kotlinx.coroutines.coroutineScope
import org.greenrobot.eventbus.EventBus
import java.io.InputStream
import java.security.MessageDigest

class SimilarPhotoQuery(private val resolver: ContentResolver) {
	suspend fun run() {
		QueryPhotoDataHelper2.photoScanning = true
		QueryPhotoDataHelper2.processedPhotos = 0
		QueryPhotoDataHelper2.excludedMedia.clear()
		QueryPhotoDataHelper2.cachedMedia.clear()
		QueryPhotoDataHelper2.similarGroups.clear()
		// resultList is the shared pendingPhotos list itself, so the additions below are visible
		// through the helper.
		val resultList = QueryPhotoDataHelper2.pendingPhotos
		resultList.clear()
		QueryPhotoDataHelper2.pendingVideos.clear()
		QueryPhotoDataHelper2.scannedPaths.clear()

		val selection =
			"${MediaStore.Images.Media.DISPLAY_NAME} NOT LIKE ? AND ${MediaStore.Images.Media.DISPLAY_NAME} NOT LIKE ?"
		val selectionArgs = arrayOf("%Screenshot%", R.string.string_screenshot.getString())
		// 查询非截图的图片
		QueryPhotoDataHelper2.cachedMedia =
			QueryPhotoDataHelper2.queryImages(resolver, selection, selectionArgs)

		var counter = 0
		resultList.clear()
		// 先按大小分组，只保留大小重复的
		val groupedBySize = QueryPhotoDataHelper2.cachedMedia.groupBy { it.size }
		// Files of different sizes cannot match, so only sizes seen at least twice are hashed; for
		// sizes 100, 100 and 200, just the two 100-byte images are read.
		val duplicateSizes = groupedBySize.filter { it.value.size > 1 }
		// 内容级别分组（SHA-256，读取失败的图片不参与分组）
		val groupedByContent = mutableMapOf<String, MutableList<ImageMedia>>()
		duplicateSizes.values.flatten().forEach { media ->
			val uri = media.uri
			var hash = ""
			val buffer = ByteArray(4096)
			var input: InputStream? = null
			try {
				input = resolver.openInputStream(uri)
				if (input != null) {
					val digest = MessageDigest.getInstance("SHA-256")
					var bytesRead = 0
					// read returns -1 at the end of the stream, and only the bytesRead bytes of
					// each chunk are digested.
					while (input.read(buffer).also { bytesRead = it } != -1) {
						digest.update(buffer, 0, bytesRead)
					}
					// Each byte becomes two lowercase hex digits, giving 64 characters for the
					// 32-byte digest.
					var hex = ""
					for (b in digest.digest()) {
						hex += String.format("%02x", b)
					}
					hash = hex
				}
			} catch (e: Exception) {
			} finally {
				try {
					input?.close()
				} catch (e: Exception) {
				}
			}
			// An empty hash means the stream was null or reading failed, so the image joins no
			// group.
			if (hash.isNotEmpty()) {
				groupedByContent.getOrPut(hash) { mutableListOf() }.add(media)
			}
		}
		val duplicateContent = groupedByContent.filter { it.value.size > 1 }
		val localList = HashSet<ImageMedia>()

		duplicateContent.values.forEach { group ->
			resultList.add(group as MutableList<MediaInfo>)
			counter += group.size

			/// 注意相似图需要排除
			group.forEach {
				localList.add(it)
			}
		}
		if (resultList.size > 1) {
			resultList.sortWith(MediaComparator(2))
		}
		AppLog2.d("QueryPhotoDataHelper", "finish query same size = $counter")
		EventBus.getDefault().post(
			MediaRefreshEvent(0)
		)
		EventBus.getDefault().post(
			MediaRefreshEvent(7)
		)
		//相似-不同图片
		val similarAndOtherPhotosList = QueryPhotoDataHelper2.excludedMedia
		val flatList = QueryPhotoDataHelper2.cachedMedia
		// Images dropped by the size filter or left unread also land here, since localList holds
		// only members of duplicate groups.
		for (item in flatList){
			if(!localList.contains(item)){
				similarAndOtherPhotosList.add(item)
			}
		}
		AppLog2.d(
			"QueryPhotoDataHelper",
			"similarAndOtherPhotosList similarAndOtherPhotosList size = ${similarAndOtherPhotosList.size}"
		)
		coroutineScope { SimilarPhotoQueryJob(resolver).run(this) }
		QueryPhotoDataHelper2.photoScanning = false
	}
}
