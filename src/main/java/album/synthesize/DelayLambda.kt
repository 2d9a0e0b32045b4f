/*
 * Wraps delay as a suspend lambda, usable wherever a CoroutineScope block is expected.
 */
package album.synthesize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Suspends for the given time.
class DelayLambda(private val time: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(time)
    }
}
