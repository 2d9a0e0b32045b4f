/*
 * The collectFontScale extension reapplies the view's current fontScale each time repeatOnResumed
 * runs its block for the given owner. CollectFontScaleCoroutine wraps that call as a suspend
 * (CoroutineScope) -> Unit so it can be passed as a launch block.
 */
package app.fontscale

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.pellenor.manager.charging.business.wordsizesetting.WordSizeSetActivityView
import app.util6.AppUtils.Companion.repeatOnResumed

suspend fun WordSizeSetActivityView.collectFontScale(lifecycle: LifecycleOwner) {
    repeatOnResumed(lifecycle) {
        applyFontScale(fontScale)
    }
}

/**
 * The launch block of the view's font-scale collection: runs collectFontScale for the owner.
 */
class CollectFontScaleCoroutine(
    private val lifecycle: LifecycleOwner,
    private val view: WordSizeSetActivityView,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = view.collectFontScale(lifecycle)
}
