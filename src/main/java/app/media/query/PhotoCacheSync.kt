/*
 * Rebuilds the shared set of already-cached photo keys from the saved-picture table, runs a load
 * job and a refresh job concurrently, and clears the scan cache once both finish.
 */
package app.media.query

import app.media.query.PhotoQueryHelper as QueryPhotoDataHelper2
import android.content.ContentResolver
import app.concurrent.CoroutineUtils
import app.database.AppDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

class PhotoCacheSync(private val resolver: ContentResolver) {
    suspend fun run(scope: CoroutineScope) {
        knownKeys.clear()
//取缓存数据库
        val allCache = (AppDatabaseHolder.savePicDao().getSavePics())
        // Each key is the uri and size joined together, so a photo counts as known only when both
        // match a saved row.
        allCache.forEach {
            // 以 uri + size 作为已缓存图片的键
            knownKeys.add(it.uri + it.size)
        }
        // 并发执行两个任务并等待全部完成
        awaitAll(
            CoroutineUtils.async(scope, PhotoDataLoadJob(resolver)),
            CoroutineUtils.async(scope, PhotoDataRefreshJob(resolver)),
        )

        // Runs only after awaitAll has returned, meaning both jobs have completed.
        val scanCacheDao = AppDatabaseHolder.scanCacheDao()
        scanCacheDao.deleteByType(0)
        scanCacheDao.deleteAll()
    }

    private val knownKeys get() = QueryPhotoDataHelper2.knownKeys
}
