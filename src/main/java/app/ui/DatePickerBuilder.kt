/*
 * Wires a picker layout into a DateTimePickerDialog. It binds views to the dialog's fields, hides
 * the week, time and no-end-time parts, and makes the dialog the click listener for its buttons.
 * It also attaches one wheel listener per wheel index. minDate and maxDate are read once, when
 * build runs.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.widget.time.WheelView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds a year-month-day DateTimePickerDialog bounded by minDate and maxDate; the week and time
 * wheels and the no-end-time option stay hidden.
 */
class DatePickerBuilder(private val context: Context) {

    /**
     * Both default to the moment of construction, so a build with neither set allows only today.
     */
    var maxDate: Calendar = Calendar.getInstance()
    var minDate: Calendar = Calendar.getInstance()

    fun build(): DateTimePickerDialog {
        val dialog = DateTimePickerDialog(context)
        // With attachToRoot true, inflate returns the container itself. The lookups below
        // therefore search the container, which now holds the layout.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, dialog.container, true)
        dialog.titleView = view.findViewById(R.id.date_picker_title)
        dialog.pickerContainer = view.findViewById(R.id.date_picker_layout)
        dialog.yearWheel = view.findViewById(R.id.date_picker_year)
        dialog.monthWheel = view.findViewById(R.id.date_picker_month)
        dialog.dayWheel = view.findViewById(R.id.date_picker_day)
        dialog.weekWheel = view.findViewById(R.id.date_picker_week)
        dialog.hourWheel = view.findViewById(R.id.date_picker_hour)
        dialog.minuteWheel = view.findViewById(R.id.date_picker_min)
        // One group holds the year, month and day wheels with their labels.
        dialog.yearGroup = view.findViewById(R.id.mw_date_picker_date)
        dialog.monthGroup = dialog.yearGroup
        dialog.dayGroup = dialog.yearGroup
        dialog.weekGroup = view.findViewById(R.id.mw_date_picker_week)
        // Every lookup is null-safe, so a layout without one of these ids still builds.
        dialog.weekGroup?.visibility = View.GONE
        view.findViewById<View>(R.id.mw_date_picker_time)?.visibility = View.GONE
        view.findViewById<View>(R.id.no_end_time_layout)?.visibility = View.GONE
        dialog.showYear = true
        dialog.showMonth = true
        dialog.showDay = true

        dialog.cancelView = view.findViewById(R.id.btn_cancel)
        dialog.confirmView = view.findViewById(R.id.btn_confirm)
        dialog.closeButton = view.findViewById(R.id.im_cancel)
        // The dialog handles all three buttons, so it has to tell them apart by view.
        dialog.cancelView?.setOnClickListener(dialog)
        dialog.confirmView?.setOnClickListener(dialog)
        dialog.closeButton?.setOnClickListener(dialog)

        // These start empty, and build adds no items to them.
        dialog.yearItems = ArrayList<String>()
        dialog.monthItems = ArrayList<String>()
        dialog.dayItems = ArrayList<String>()
        dialog.hourItems = ArrayList<String>()
        dialog.minuteItems = ArrayList<String>()
        // Monday first, as setDate reads it.
        dialog.weekItems = listOf(
            R.string.cnllgx_app_mw_week_mon, R.string.cnllgx_app_mw_week_tue, R.string.cnllgx_app_mw_week_wed,
            R.string.cnllgx_app_mw_week_thu, R.string.cnllgx_app_mw_week_fri, R.string.cnllgx_app_mw_week_sat,
            R.string.cnllgx_app_mw_week_sun
        ).map { context.getString(it) }
        // Uses the default locale, so digits and format follow the device.
        dialog.dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Copied now, so later changes to minDate or maxDate don't reach a dialog that is already
        // built.
        dialog.minDateParts = dateParts(minDate)
        dialog.maxDateParts = dateParts(maxDate)

        // Wheel indexes as WheelScroller reports them: year, month, day, week, hour, minute.
        listOf<WheelView?>(dialog.yearWheel, dialog.monthWheel, dialog.dayWheel, dialog.weekWheel, dialog.hourWheel, dialog.minuteWheel)
            .forEachIndexed { index, wheel -> wheel?.scroller?.listener = WheelSelectionListener(dialog, index) }
        return dialog
    }

    private fun dateParts(calendar: Calendar) =
        intArrayOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
}
