/*
 * Replaces the adapter's items with the given list, shows the list, hides the empty view, and
 * returns the RecyclerView itself.
 */
package app.assay.ui

import android.view.View
import com.pellenor.manager.charging.business.assay.DTAssayFragmentView
import app.assay.AppAssayInfo as AppTraffic
import app.assay.ui.AppTrafficAdapter as AppAssayAdapter

class UpdateAppListLambda(
    private val fragmentView: DTAssayFragmentView,
    private val appList: List<AppTraffic>
) {
    suspend operator fun invoke() = fragmentView.mViewBinding.run {
        assayUnUsing.visibility = View.GONE
        appTrafficRv.visibility = View.VISIBLE
        (appTrafficRv.adapter as AppAssayAdapter).run {
            items.run {
                clear()
                addAll(appList)

            }
            notifyDataSetChanged()
        }

        appTrafficRv
    }
}
