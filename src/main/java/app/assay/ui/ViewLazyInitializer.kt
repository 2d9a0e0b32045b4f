/*
 * A function object whose kind selects what invoke does. Kind 0 builds a LoadNetworkStatsJob
 * (imported here as TrafficSummaryView), and kind 1 builds a LoadingDialog on the view's activity.
 * Any other kind decrements view.mode and hides the loading dialog.
 */
package app.assay.ui

import app.assay.ui.LoadNetworkStatsJob as TrafficSummaryView
import com.tools.pay.LoadingDialog
import com.pellenor.manager.charging.business.assay.DTAssayHistoryActivityView

class ViewLazyInitializer(
    val view: DTAssayHistoryActivityView,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return TrafficSummaryView(view)
            1 -> {
                val context = view.activity
                return LoadingDialog(context)
            }
        }
        // Kind 2 and every other kind run the same steps; the cast requires
        // view.loadingDialog.value to be a LoadingDialog.
        return when (kind) {
            2 -> {
                view.mode--
                (view.loadingDialog.value as LoadingDialog).hide()
            }
            else -> {
                view.mode--
                (view.loadingDialog.value as LoadingDialog).hide()
            }
        }
    }
}
