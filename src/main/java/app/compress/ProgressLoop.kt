/*
 * Simulates compression progress by running ProgressUpdater on the main thread at intervals that
 * lengthen as progress grows, until isCompleted is set. It then either reports completion
 * directly, when progress is already 100, or animates the remainder.
 */
package app.compress

import com.zalneren.cleanup.business.compress.CompressResultView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ProgressLoop(
    private val view: CompressResultView
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        // Progress advances more slowly as it grows and holds at 95 until compression completes.
        do {
            val progress = view.compressProgress
            // Starting from 0, the tiers take 10×150 ms, 10×200 ms, 10×300 ms, 30×500 ms and
            // 35×1000 ms, so progress reaches 95 after about 57 seconds including the first 500
            // ms.
            if (progress < 10) {
                delay(150)
                withContext(Dispatchers.Main, ProgressUpdater(view))
            } else if (progress < 20) {
                delay(200)
                withContext(Dispatchers.Main, ProgressUpdater(view))
            } else if (progress < 30) {
                delay(300)
                withContext(Dispatchers.Main, ProgressUpdater(view))
            } else if (progress < 60) {
                delay(500)
                withContext(Dispatchers.Main, ProgressUpdater(view))
            } else if (progress >= 95) {
                delay(1000)
            } else {
                delay(1000)
                withContext(Dispatchers.Main, ProgressUpdater(view))
            }
        } while (!view.isCompleted)
        if (view.compressProgress >= 100) {
            view.onCompressComplete()
        } else {
            // Runs on Main because ValueAnimator must start on a Looper thread.
            withContext(Dispatchers.Main, ProgressAnimator(view))
        }
    }
}
