package app.dialogs

/**
 * What RetainDialog asks to confirm: stop keeping every kept group, or only the selected items.
 */
enum class RetainStopMode {
    STOP_ALL_RETAIN,
    STOP_SEL_RETAIN
}
