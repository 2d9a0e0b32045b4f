/*
 * Runs a request's suspend block with a timeout on each attempt and retries failed attempts. The
 * first successful result goes to onResult on the result context.
 */
package app.login.ui

import app.request.RequestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs a RequestConfig: its block (with timeout and retries), then onResult on [resultContext].
 * A final failure propagates to the CoroutineErrorHandler of the launching context.
 */
class CoroutineRunner(
    private val resultContext: CoroutineContext,
    private val request: RequestConfig,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a block, the run ends at once and onResult is never called.
        val block = request.block ?: return
        var attempt = 0
        var result: Any?
        while (true) {
            try {
                // Each attempt gets its own timeout; 10 seconds becomes 10000 ms. A timeout throws
                // an Exception subclass, so it counts as a failed attempt.
                result = withTimeout(request.timeoutSeconds * 1000L) { block(this) }
                break
            } catch (e: Exception) {
                // Total attempts are retries + 1. With retries 2, failures at attempt 0 and 1 are
                // retried, and the third failure is rethrown.
                if (attempt++ >= request.retries) throw e
            }
        }
        withContext(resultContext) {
            (request.onResult as ((Any?) -> Unit)?)?.invoke(result)
        }
    }
}
