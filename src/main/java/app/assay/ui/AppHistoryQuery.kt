package app.assay.ui

import app.concurrent.CoroutineUtils
import app.coroutines.CoroutineDispatchers
import app.log.AppLog2
import app.network3.NetworkStatsHelper
import app.report.stats.ReporterData
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.business.assay.DTAssayAppFragmentView

internal object AppHistoryQuery {

    suspend fun query(fragmentView: DTAssayAppFragmentView, onDone: (() -> Unit)?) {
        // Returns without calling onDone when the fragment has no context.
        val context = fragmentView.fragment.context ?: return
        try {
            AppLog2.d("DataTrafficAppFragmentView", "Query History Data Start By App")
            c_2.y(ReporterData("history_page", "history_data_query"), "other", 2)

            val appList = NetworkStatsHelper.getAppDataUsage(
                context,
                fragmentView.startTime,
                fragmentView.endTime,
            )

            AppLog2.d("DataTrafficAppFragmentView", "QueryHistoryDataByApp Success")
            c_2.y(ReporterData("history_page", "history_data_query_success"), "success", 2)

            // View changes are posted to the main dispatcher because AppHistoryLoader runs this
            // query on the IO dispatcher.
            CoroutineUtils.runOn(CoroutineDispatchers.main) {
                AppListDisplay.show(appList, fragmentView, onDone)
            }
        } catch (e: Exception) {
            // Failures are only logged; onDone is not invoked then.
            AppLog2.d("DataTrafficDayFragmentView", "Error:$e")
        }
    }
}
