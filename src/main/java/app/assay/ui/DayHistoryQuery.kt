package app.assay.ui

import android.content.Context
import app.concurrent.CoroutineUtils
import app.coroutines.CoroutineDispatchers
import app.log.AppLog2
import app.network3.NetworkStatsHelper
import app.report.stats.ReporterData
import app.util.AppSettings
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.business.assay.DTAssayDayFragmentView
import com.github.mikephil.charting.data.Entry
import java.util.Date
import kotlin.Pair

internal object DayHistoryQuery {

    suspend fun query(
        context: Context,
        fragmentView: DTAssayDayFragmentView,
        onDone: (() -> Unit)?,
        trafficList: MutableList<Entry>,
    ) {
        try {
            AppLog2.d("DataTrafficDayFragmentView", "Query History Data Start By Day")
            c_2.y(ReporterData("history_page", "history_data_query"), "other", 2)

            val trafficResult = NetworkStatsHelper.getDailyUsage(
                context,
                fragmentView.startTime,
                fragmentView.endTime,
            )

            c_2.y(ReporterData("history_page", "history_data_query_success"), "success", 2)

            val historyList = trafficResult.second

            // The chart is shown only when at least one day has traffic
            if (historyList.isNotEmpty() && historyList.any { it.second.toLong() > 0 }) {
                // Appends to the caller's list without clearing it; DayHistoryLoader passes a
                // fresh list for each load. X is the day of month, so a timestamp on the 7th
                // becomes 7f.
                trafficList.addAll(historyList.map {
                    // Y holds bytes as a Float, which is exact only up to 16,777,216; larger
                    // counts are rounded.
                    Entry(
                        AppSettings.dateFormat("d").format(Date(it.first.toLong())).toFloat(),
                        it.second.toLong().toFloat()
                    )
                })
                CoroutineUtils.runOn(CoroutineDispatchers.main) {
                    DayChartDisplay.show(fragmentView, trafficResult, onDone, trafficList)
                }
            } else {
                CoroutineUtils.runOn(CoroutineDispatchers.main) {
                    DayEmptyDisplay.show(fragmentView, onDone)
                }
            }
        } catch (e: Exception) {
            // Failures are only logged and onDone is not invoked, so callers waiting on it get no
            // signal.
            AppLog2.d("DataTrafficDayFragmentView", "Error:$e")
        }
    }
}
