package app.media.query

import android.content.ContentResolver
import app.coroutines.CoroutineScopes

/**
 * 在新的协程作用域中执行 [ScreenshotQuery]
 */
class PhotoDataRefreshJob(
    private val resolver: ContentResolver
) {
    /**
     * Each call runs a fresh ScreenshotQuery built with this resolver.
     */
    suspend fun load() {
        CoroutineScopes.runScoped { ScreenshotQuery(resolver).run() }
    }
}
