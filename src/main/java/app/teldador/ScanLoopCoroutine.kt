/*
 * Advances the clean view's progress in 0.01 steps on the main thread until the view is marked
 * cleaning, then either finishes the scan at once or animates the rest of the way to 1.0.
 */
package app.teldador

import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ScanLoopCoroutine(view: CleanMemoryFragmentView){

    delay(500)

    // the lower the progress, the faster it advances
    while (true) {
        if (view.progress < 0.1f) {
            delay(150)
        } else if (view.progress < 0.2f) {
            delay(200)
        } else if (view.progress < 0.3f) {
            delay(300)
        } else {
            delay(400)
        }

        withContext(Dispatchers.Main) { ScanProgressCoroutine(view) }

        if (view.cleaning) break
    }

    if (view.progress >= 1.0f) {
        view.cleaner?.let {
            it.cancelled = true

            val listener = it.progressListener
            if (listener != null) {
                val total = it.tmpFiles.size
                val totalSize = it.tmpFileSize
                listener.onScanFinished(totalSize, total, true)
            }
        }

    } else {
        withContext(Dispatchers.Main) { AnimateProgressCoroutine(view) }
    }

}
