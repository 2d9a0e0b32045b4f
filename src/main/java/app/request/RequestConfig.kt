/*
 * Mutable holder whose callbacks start null and are assigned after construction.
 */
package app.request

import kotlinx.coroutines.CoroutineScope

/**
 * One request run by CoroutineRunner: the block, tried 1 + [retries] times within
 * [timeoutSeconds] each, then its result on the main thread or the error.
 */
class RequestConfig(@JvmField val timeoutSeconds: Int, @JvmField val retries: Int) {
    @JvmField
    var block: (suspend (CoroutineScope) -> Any?)? = null

    /**
     * Typed Nothing so that a handler of any parameter type can be stored here; calling it needs a
     * cast.
     */
    @JvmField
    var onResult: ((Nothing) -> Unit)? = null

    @JvmField
    var onError: ((Throwable) -> Unit)? = null
}
