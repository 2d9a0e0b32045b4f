/*
 * A click handler, usable as a (View) -> Unit, that opens a date picker for the query's start
 * (mode 0) or its end (any other mode). Both pickers are bounded by view.dateRange, so
 * LoadNetworkStatsJob must have stored it before any click. Each picker's listener is an
 * AppTrafficItemBinder built from the view, the dialog itself, and 0 or 1 to match the branch.
 */
package app.assay.ui

import android.view.View
import app.ui.DatePickerBuilder
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.business.assay.DTAssayHistoryActivityView
import java.util.Calendar

class TimePickerClickListener(
    val view: DTAssayHistoryActivityView,
    val mode: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (mode) {
            0 -> {
                view.updateTabState(true)
                val builder = DatePickerBuilder(view.activity).apply {
                    // dateRange.second caps the latest selectable day, and dateRange.first sets
                    // the earliest.
                    maxDate = Calendar.getInstance().apply { timeInMillis = view.dateRange.second }
                    minDate = Calendar.getInstance().apply { timeInMillis = view.dateRange.first }
                }
                val dialog = builder.build()
                dialog.listener = AppTrafficItemBinder(view, dialog, 0)
                dialog.setTitle(R.string.cnllgx_app_select_start_time)
                dialog.dismissOnConfirm = false
                // The picker opens at view.startTime rather than at today.
                dialog.setDate(Calendar.getInstance().apply { timeInMillis = view.startTime })
                dialog.show()
            }
            else -> {
                view.updateTabState(false)
                val builder = DatePickerBuilder(view.activity).apply {
                    maxDate = Calendar.getInstance().apply { timeInMillis = view.dateRange.second }
                    minDate = Calendar.getInstance().apply { timeInMillis = view.dateRange.first }
                }
                val dialog = builder.build()
                dialog.listener = AppTrafficItemBinder(view, dialog, 1)
                dialog.setTitle(R.string.cnllgx_app_select_end_time)
                dialog.dismissOnConfirm = false
                dialog.setDate(Calendar.getInstance().apply { timeInMillis = view.endTime })
                dialog.show()
            }
        }
    }
}
