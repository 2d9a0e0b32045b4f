/*
 * Shows the user's VIP status on the tools view. In the block given to repeatOnResumed for the
 * owner, it asks PayHelper for the current state, then shows or hides the subscription button.
 * collect suspends, so it must be called from a coroutine.
 */
package app.draledex

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.util6.AppUtils.Companion.repeatOnResumed
import com.pellenor.manager.charging.business.tool.DraleDexFragmentView
import com.ixrivia.pay.PayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipStateCollector(
    private val owner: LifecycleOwner,
    private val view: DraleDexFragmentView,
) {
    suspend fun collect() {
        repeatOnResumed(owner) {
            // runCatching keeps an exception from the state update from escaping the block.
            val vipState = runCatching { PayHelper.updateUserVipState() }
            // Hide the subscription button for VIP users; a failed check counts as not VIP.
            withContext(Dispatchers.Main) {
                view.mViewBinding.draleDexSubscriptionBtn.visibility =
                    if (vipState.getOrDefault(false)) View.GONE else View.VISIBLE
            }
        }
    }
}
