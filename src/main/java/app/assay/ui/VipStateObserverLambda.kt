/*
 * Hands VipStateCheckLambda for this view to repeatOnResumed with the given lifecycle owner, and
 * that call decides when and how often the check runs.
 */
package app.assay.ui

import androidx.lifecycle.LifecycleOwner
import app.util6.AppUtils.Companion.repeatOnResumed
import com.pellenor.manager.charging.business.assay.DTAssayFragmentView

class VipStateObserverLambda(
    private val lifecycle: LifecycleOwner,
    private val fragmentView: DTAssayFragmentView
) {
    suspend operator fun invoke() {
        repeatOnResumed(lifecycle) {
            VipStateCheckLambda(fragmentView)()
        }
    }
}
