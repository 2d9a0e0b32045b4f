/*
 * Sets up a line chart inside a fragment view hosted by DTAssayHistoryActivity. createBinding
 * inflates the layout and checks seven child views in a fixed order, throwing with the name of the
 * first missing one. onFragmentViewCreated installs the chart's X-axis and value formatters, shows
 * the host's loading dialog and calls loadHistory, whose onDone callback dismisses it. loadHistory
 * copies the date range from DayAssayPage.factory into startTime and endTime and runs
 * DayHistoryLoader in the fragment's lifecycle scope with the fragment's context.
 */
package com.pellenor.manager.charging.business.assay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.assay.ui.DayAssayPage
import app.assay.ui.DayHistoryLoader
import assay.LineValueFormatter
import app.assay.ui.MonthDayAxisFormatter
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.widget.FontTextView
import com.pellenor.manager.charging.widget.LineChartView
import com.evtaza.comm.base.FragmentView
import databinding.DayFragmentBinding
import databinding.MainBinding
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

class DTAssayDayFragmentView: FragmentView() {

    /**
     * Start and end of the range taken from DayAssayPage.factory; both stay 0 until loadHistory
     * runs.
     */
    var startTime = 0L
    var endTime = 0L

    /**
     * Set only by createBinding once every required view is found; earlier reads throw.
     */
    lateinit var binding: DayFragmentBinding
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_dt_day_history, container, false)
        // Id of the view currently looked up, reported if it is missing.
        var id = R.id.content
        // Lookups run in the order content, emptyLayout, lineChart, mobileTraffic, total,
        // totalDesc, totalUnit, and each step sets id before its lookup.
        val content = ViewBindings.findChildViewById(view, id) as Group?
        if (content != null) {
            id = R.id.emptyLayout
            val emptyLayout: View? = ViewBindings.findChildViewById(view, id)
            if (emptyLayout != null) {
                val mainBinding = MainBinding.bind(emptyLayout)
                id = R.id.lineChart
                val lineChart = ViewBindings.findChildViewById(view, id) as LineChartView?
                if (lineChart != null) {
                    id = R.id.mobileTraffic
                    val mobileTraffic = ViewBindings.findChildViewById(view, id) as FontTextView?
                    if (mobileTraffic != null) {
                        id = R.id.total
                        val total = ViewBindings.findChildViewById(view, id) as FontTextView?
                        if (total != null) {
                            id = R.id.totalDesc
                            val totalDesc = ViewBindings.findChildViewById(view, id) as FontTextView?
                            if (totalDesc != null) {
                                id = R.id.totalUnit
                                val totalUnit = ViewBindings.findChildViewById(view, id) as FontTextView?
                                if (totalUnit != null) {
                                    // Reached only when all seven lookups succeed.
                                    binding = DayFragmentBinding(
                                        (view as ConstraintLayout),
                                        content, mainBinding, lineChart, total, totalUnit
                                    )
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if content and emptyLayout exist but
        // lineChart does not, id still holds R.id.lineChart and that name is reported.
        val missingId = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        val chart = binding.lineChart
        chart.setXAxisValueFormatter(MonthDayAxisFormatter(this))
        chart.setValueFormatter(LineValueFormatter())
        // A null activity or a host other than DTAssayHistoryActivity makes this cast throw.
        val activity = fragment.activity as DTAssayHistoryActivity
        val activityView = activity.activityView as DTAssayHistoryActivityView
        activityView.loadingDialog.value.show()
        loadHistory {
            // Hides the loading dialog once the history has been loaded.
            val currentActivity = fragment.activity as DTAssayHistoryActivity
            (currentActivity.activityView as DTAssayHistoryActivityView).loadingDialog.value.dismiss()
        }
    }

    fun loadHistory(onDone: () -> Unit){
        val parcelable = DayAssayPage.factory
        // The range is stored before the context check, so it is updated even when no load is
        // started.
        this.startTime = parcelable.getDateRange().start()
        this.endTime = parcelable.getDateRange().end()

        // A fragment with no context returns here without launching, so onDone is not called.
        val context = fragment.context?: return
        fragment.lifecycleScope.launch {
            // Cancelled with the fragment's lifecycleScope; the context passed is the one checked
            // before launching.
            DayHistoryLoader.load(context, this@DTAssayDayFragmentView, onDone)
        }
    }
}
