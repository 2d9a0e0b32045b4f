/*
 * Keeps the VIP state current: inside repeatOnResumed on the given lifecycle owner, it asks
 * PayHelper to update the user's VIP state and then refreshes the view's permission state.
 */
package app.traffic.helper

import androidx.lifecycle.LifecycleOwner
import com.pellenor.manager.charging.business.helper.DTHelperView
import com.ixrivia.pay.PayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util6.AppUtils.Companion.repeatOnResumed

class VipStateLoader(private val lifecycle: LifecycleOwner, private val view: DTHelperView) {
    suspend fun load() {

        repeatOnResumed(lifecycle) {

            // a failed vip state update is ignored, the view is refreshed anyway
            try {
                PayHelper.updateUserVipState()
            } catch (_: Throwable) {
            }

            // refreshPermissionState runs on Main because it updates the view.
            withContext(Dispatchers.Main) {
                view.refreshPermissionState()
            }
        }
    }

}
