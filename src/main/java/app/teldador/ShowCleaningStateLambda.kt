/*
 * Switches to the main thread to show the cleaning text. CleanPageStartLambda launches it from the
 * listener fragment's lifecycle scope, so views are touched only on the main thread.
 */
package app.teldador

import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowCleaningStateLambda(
    private val fragment: CleanMemoryFragmentView,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            ShowCleaningTextLambda(fragment)(this)
        }
    }
}
