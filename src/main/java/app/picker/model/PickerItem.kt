package app.picker.model

/**
 * One entry of a wheel column: the value it stands for and its default text.
 */
class PickerItem(val value: Long, val text: String)
