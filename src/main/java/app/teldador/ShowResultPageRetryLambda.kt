/*
 * Calls showFinished just like ShowResultPageLambda; used after waiting out the rest of the
 * two-second minimum.
 */
package app.teldador

import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.CoroutineScope

class ShowResultPageRetryLambda(
    private val fragment: CleanMemoryFragmentView,
) {
    operator fun invoke(scope: CoroutineScope) {
        fragment.showFinished()
    }
}
