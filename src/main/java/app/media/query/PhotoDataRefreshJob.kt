/*
 * Runs ScreenshotQuery over the held ContentResolver inside CoroutineScopes.runScoped; invoke
 * forwards to load so the job can serve as a suspend (CoroutineScope) -> Unit.
 */
package app.media.query

import android.content.ContentResolver
import app.coroutines.CoroutineScopes
import kotlinx.coroutines.CoroutineScope

/**
 * 在新的协程作用域中执行 [ScreenshotQuery]
 */
class PhotoDataRefreshJob(
    private val resolver: ContentResolver
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

    suspend fun load() {
        CoroutineScopes.runScoped { ScreenshotQuery(resolver).run() }
    }
}
