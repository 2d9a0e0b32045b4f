/*
 * Advances compressProgress by exactly one and marks isCompleted when it reaches 100. It updates
 * the progress bar only when a binding exists; otherwise only the state changes.
 */
package app.compress

import android.widget.ProgressBar
import com.zalneren.cleanup.business.compress.CompressResultView
import kotlinx.coroutines.CoroutineScope

class ProgressUpdater(
    private val view: CompressResultView
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val progress = view.compressProgress + 1
        view.compressProgress = progress
        if (progress >= 100) {
            view.isCompleted = true
        }
        (view.binding?.progressBar as ProgressBar?)?.setProgress(progress)
    }
}
