/*
 * Callback for the confirmed time, given as epoch milliseconds.
 */
package app.picker22

/**
 * Told the picked time when the picker is confirmed.
 */
interface OnTimeSelectListener {
    fun onTimeSelect(picker: NumberPicker, millis: Long)
}
