/*
 * Labels chart x values as month/day dates, treating each value as a day within the month of the
 * fragment view's start time.
 */
package app.assay.ui

import com.github.mikephil.charting.formatter.ValueFormatter
import app.util.AppSettings
import com.pellenor.manager.charging.business.assay.DTAssayDayFragmentView
import java.util.Calendar
import java.util.Date

class MonthDayAxisFormatter(private val dayFragmentView: DTAssayDayFragmentView) : ValueFormatter() {
    override fun a(value: Float): String {
        val month = Calendar.getInstance().apply {
            timeInMillis = dayFragmentView.startTime
        }.get(Calendar.MONTH)

        // The year and time of day come from the current clock. With startTime in March, a value
        // of 5f becomes "03/05".
        val day = Calendar.getInstance().apply {
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, value.toInt())
        }.timeInMillis

        val simpleDateFormat2 = AppSettings.dateFormat("MM/dd")
        return simpleDateFormat2.format(Date(day))
    }
}
