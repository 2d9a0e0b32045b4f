/*
 * Formats picker values: column 1 shows the raw index as a number, and every other column feeds
 * the index into the month format string. invoke ignores the picked item.
 */
package app.dialogs

import app.chart.format.ValueFormatter
import app.login.ui.ResourceUtils
import app.picker22.NumberPicker
import app.picker22.PickerFormatter
import app.picker.model.PickerItem
import com.zalneren.cleanup.R
import media.clock.ValueCallback

class MonthFormatter: PickerFormatter, ValueCallback<PickerItem>, ValueFormatter {
    override fun formatValue(picker: NumberPicker, column: Int, index: Long): String {
        return if(column == 1) index.toString()
        else ResourceUtils.getString(R.string.str_month).format(index)
    }

    override fun invoke(p1: PickerItem) {
        // Nothing to do
    }
}
