/*
 * Formats a picker column's raw value. Columns are single-bit codes from 1 to 128, and any other
 * code is treated as seconds.
 */
package app.format

import app.picker22.NumberPicker
import app.picker22.PickerFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Labels of the time picker's columns when the caller gives no formatter: each value with its
 * Chinese unit.
 */
class DefaultLabelFormatter : PickerFormatter {
    override fun formatValue(picker: NumberPicker, column: Int, index: Long): String = when (column) {
        1 -> "${index}年"
        2 -> "${index}月"
        4 -> "${index}日"
        8 -> String.format(Locale.CHINA, "%02d时", index)
        16 -> String.format(Locale.CHINA, "%02d分", index)
        // index here is an epoch day count, shown as month, day and short weekday.
        32 -> LocalDate.ofEpochDay(index).format(DateTimeFormatter.ofPattern("M月d日 EEE", Locale.CHINA))
        // index is minutes of the day; for example, 125 becomes 02:05.
        64 -> String.format(Locale.CHINA, "%02d:%02d", index / 60, index % 60)
        128 -> if (index == 0L) "上午" else "下午"
        else -> String.format(Locale.CHINA, "%02d秒", index)
    }
}
