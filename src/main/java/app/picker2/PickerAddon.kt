/*
 * Contract for the container around the picker columns: show and dismiss it.
 */
package app.picker2

/**
 * What wraps the picker's column container when it is built (the bottom sheet PickerDialog).
 */
interface PickerAddon {
    fun show()

    fun dismiss()
}
