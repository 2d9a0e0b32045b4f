/*
 * Shows the empty-usage view and hides the app list; it touches views, so it runs on the main
 * dispatcher, as LoadTrafficDataLambda arranges.
 */
package app.assay.ui

import android.view.View
import com.pellenor.manager.charging.business.assay.DTAssayFragmentView

class ShowEmptyStateLambda (private val fragmentView: DTAssayFragmentView) {
    suspend operator fun invoke() {
        fragmentView.mViewBinding.run {
            assayUnUsing.visibility = View.VISIBLE
            appTrafficRv.visibility = View.GONE
        }
    }
}
