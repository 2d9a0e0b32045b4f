/*
 * Refreshes the VIP state and ignores any exception it throws. It then reloads the view's
 * permission state on the main dispatcher, whether or not the refresh succeeded.
 */
package app.assay.ui

import com.pellenor.manager.charging.business.assay.DTAssayFragmentView
import com.ixrivia.pay.PayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipStateCheckLambda(private val fragmentView: DTAssayFragmentView) {
    suspend operator fun invoke() {
        runCatching {
            PayHelper.updateUserVipState()
        }
        withContext(Dispatchers.Main) {
            ReloadViewLambda(fragmentView)()
        }
    }
}
