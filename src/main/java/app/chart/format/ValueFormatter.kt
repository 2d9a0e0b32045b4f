/*
 * Implemented by callers to give the label a picker shows for each value.
 */
package app.chart.format

import app.picker22.NumberPicker

/**
 * Text of one value of a picker column (column is the column's tag).
 */
interface ValueFormatter {
    fun formatValue(picker: NumberPicker, column: Int, index: Long): String
}
