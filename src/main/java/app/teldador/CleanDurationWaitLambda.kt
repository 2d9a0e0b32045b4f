/*
 * Keeps the cleaning screen up for at least two seconds. It measures the time since the fragment's
 * startTime and waits out any remainder. It then switches to the main thread and shows the
 * finished page.
 */
package app.teldador

import app.log.AppLog
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CleanDurationWaitLambda(
    private val fragment: CleanMemoryFragmentView,
) {
    /**
     * Example: if cleaning started 500 ms ago, this waits 1500 ms. At exactly 2000 ms the else
     * branch still runs, with a zero delay.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val duration = System.currentTimeMillis() - fragment.startTime
        AppLog.d(fragment.classSimpleName, "onCleanFinish diff:$duration")
        if (duration > 2000) {
            withContext(Dispatchers.Main) {
                ShowResultPageLambda(fragment)(this)
            }
        } else {
            delay(2000 - duration)
            withContext(Dispatchers.Main) {
                ShowResultPageRetryLambda(fragment)(this)
            }
        }
    }
}
