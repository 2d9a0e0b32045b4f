/*
 * Shows the finished page through the fragment's showFinished; used when cleaning already took
 * over two seconds.
 */
package app.teldador

import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.CoroutineScope

class ShowResultPageLambda(
    private val fragment: CleanMemoryFragmentView,
) {
    operator fun invoke(scope: CoroutineScope) {
        fragment.showFinished()
    }
}
