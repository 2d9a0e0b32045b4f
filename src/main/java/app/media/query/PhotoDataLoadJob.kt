/*
 * Runs SimilarPhotoQuery over the held ContentResolver inside CoroutineScopes.runScoped,
 * suspending until it returns; invoke forwards to load so the job fits a suspend (CoroutineScope)
 * -> Unit slot.
 */
package app.media.query

import android.content.ContentResolver
import app.coroutines.CoroutineScopes
import kotlinx.coroutines.CoroutineScope

/**
 * 在新的协程作用域中执行 [ImagePickerViewModel]
 */
class PhotoDataLoadJob(
    private val resolver: ContentResolver
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

    suspend fun load() {
        CoroutineScopes.runScoped { SimilarPhotoQuery(resolver).run() }
    }
}
