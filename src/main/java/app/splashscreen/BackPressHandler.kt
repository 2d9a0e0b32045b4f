/*
 * A single yes-or-no check that gates leaving the splash screen.
 */
package app.splashscreen

/**
 * Asked whether the screen may go on; false keeps it waiting and the handler checks again later.
 */
fun interface BackPressHandler {
    fun handleBackPressed(): Boolean
}
