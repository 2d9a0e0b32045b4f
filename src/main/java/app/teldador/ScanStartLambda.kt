/*
 * Runs ScanFilesLambda on the IO dispatcher and suspends the caller until the scan finishes. The
 * listener's onProgress is therefore called on an IO thread.
 */
package app.teldador

import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanStartLambda(
    private val fragment: CleanMemoryFragmentView,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            ScanFilesLambda(fragment)(this)
        }
    }
}
