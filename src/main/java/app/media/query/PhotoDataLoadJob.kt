package app.media.query

import android.content.ContentResolver
import app.coroutines.CoroutineScopes

/**
 * 在新的协程作用域中执行 [ImagePickerViewModel]
 */
class PhotoDataLoadJob(
    private val resolver: ContentResolver
) {
    /**
     * Each call runs a fresh ImagePickerViewModel built with this resolver.
     */
    suspend fun load() {
        CoroutineScopes.runScoped { SimilarPhotoQuery(resolver).run() }
    }
}
