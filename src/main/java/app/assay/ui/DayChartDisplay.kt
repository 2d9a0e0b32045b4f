/*
 * Renders a non-empty daily traffic result. It hides the empty layout, fills the total and average
 * texts from the pair's first value, and loads the entries into the chart before invoking onDone.
 */
package app.assay.ui

import android.view.View
import app.utils.CommonUtils
import app.log.AppLog2
import app.report.stats.ReporterData
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.business.assay.DTAssayDayFragmentView
import com.github.mikephil.charting.data.Entry
import kotlin.Pair

internal object DayChartDisplay {

    fun show(
        fragmentView: DTAssayDayFragmentView,
        trafficResult: Pair<Number, *>,
        onDone: (() -> Unit)?,
        trafficList: MutableList<Entry>,
    ) {
        val binding = fragmentView.binding
        binding.emptyHolder.emptyLayout.visibility = View.GONE
        binding.contentView.visibility = View.VISIBLE

        // Only the pair's first value is used here; it is converted to a Long and formatted into
        // two display strings.
        val array = CommonUtils.formatBytesPair(trafficResult.first.toLong())

        binding.totalText.text = array.first
        binding.averageText.text = array.second

        with(binding.chart) {
            setData(trafficList)
            setVisibleXRange(4f)
            // Start the visible range at the fifth-last entry when there are enough entries
            if (trafficList.size < 5) {
                // trafficList must hold at least one entry here. DayHistoryQuery calls this only
                // after adding entries that include a day with traffic.
                zoomX(trafficList[0].o())
            } else {
                zoomX(trafficList[trafficList.size - 5].o())
            }
            refresh()
        }

        AppLog2.d("DataTrafficDayFragmentView", "DisplayDataByDay")
        c_2.y(ReporterData("history_page", "history_data_by_day"), "show", 2)
        onDone?.invoke()
    }
}
