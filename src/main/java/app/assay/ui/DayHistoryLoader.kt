package app.assay.ui

import android.content.Context
import app.concurrent.CoroutineUtils
import app.coroutines.CoroutineDispatchers
import com.pellenor.manager.charging.business.assay.DTAssayDayFragmentView
import com.github.mikephil.charting.data.Entry

internal object DayHistoryLoader {

    suspend fun load(context: Context, fragmentView: DTAssayDayFragmentView, onDone: (() -> Unit)?) {
        // A new list for each load, so entries from earlier loads never carry over into the chart.
        val trafficList = mutableListOf<Entry>()
        CoroutineUtils.runOn(CoroutineDispatchers.io) {
            DayHistoryQuery.query(context, fragmentView, onDone, trafficList)
        }
    }
}
