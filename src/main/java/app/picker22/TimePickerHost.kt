/*
 * Folds confirmation into change: onTimeSelect forwards to onTimeChanged, so a host handles live
 * and confirmed times in one place.
 */
package app.picker22

/**
 * A host that shows the picker itself: it is told every change of the picked time and keeps it for
 * its own confirm button.
 */
interface TimePickerHost : OnTimeSelectListener {
    fun onTimeChanged(picker: NumberPicker, millis: Long)

    override fun onTimeSelect(picker: NumberPicker, millis: Long) = onTimeChanged(picker, millis)
}
