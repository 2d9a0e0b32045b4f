/*
 * Lets a caller replace a column value's plain numeric text; NumberPicker.format uses the number
 * itself when no formatter is set.
 */
package app.picker22

/**
 * Text of one value of a time picker column; column is the column's tag (1 year, 2 month, 4 day,
 * 8 hour, 16 minute, 32 date, 64 time of day, 128 am/pm).
 */
interface PickerFormatter {
    fun formatValue(picker: NumberPicker, column: Int, index: Long): String
}
