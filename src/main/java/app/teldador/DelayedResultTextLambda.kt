/*
 * Waits 800 ms, then fills in the result text for the given byte size on the main thread through
 * ShowCleanResultTextLambda.
 */
package app.teldador

import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedResultTextLambda(
    private val size: Long,
    private val fragment: CleanMemoryFragmentView,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the calling coroutine is cancelled during this delay, the text is never shown.
        delay(800)
        withContext(Dispatchers.Main) {
            ShowCleanResultTextLambda(size, fragment)(this)
        }
    }
}
