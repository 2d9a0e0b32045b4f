package app.assay.ui

import android.view.View
import app.log.AppLog2
import app.report.stats.ReporterData
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.business.assay.DTAssayAppFragmentView

internal object AppListDisplay {

    /**
     * Runs for both the empty and non-empty paths.
     */
    fun show(appList: List<Any>, fragmentView: DTAssayAppFragmentView, onDone: (() -> Unit)?) {
        val binding = fragmentView.binding
        if (appList.isEmpty()) {
            binding.emptyHolder.emptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyHolder.emptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE

            (binding.recyclerView.adapter as AppAssayAdapter).apply {
                items.clear()
                items.addAll(appList)
                notifyDataSetChanged()
            }

            AppLog2.d("DataTrafficAppFragmentView", "DisplayDataByApp")
            c_2.y(ReporterData("history_page", "history_data_by_app"), "show", 2)
        }
        onDone?.invoke()
    }
}
