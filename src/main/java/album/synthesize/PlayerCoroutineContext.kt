/*
 * Registers itself under the CoroutineExceptionHandler key, so a coroutine started with it sends
 * its uncaught exceptions here. Only the exception's message is logged, without the stack trace.
 */
package album.synthesize

import app.log.AppLog2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Exception handler of the player retry coroutines: a failed retry is logged and goes no further.
 */
class PlayerCoroutineContext : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLog2.error("Exoplayer", "player retry failed: " + exception.message)
    }
}
