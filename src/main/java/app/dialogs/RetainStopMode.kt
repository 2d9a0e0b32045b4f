/*
 * Lists the three retain actions the dialog can be opened for.
 */
package app.dialogs

/**
 * What RetainDialog asks: stop keeping every group, start keeping a group, or stop keeping the
 * selected items.
 */
enum class RetainStopMode {
    STOP_ALL_RETAIN, START_RETAIN, STOP_SEL_RETAIN
}
