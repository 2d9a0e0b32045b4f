package app.splashscreen

/**
 * Answers whether the screen may go on; false means the caller keeps waiting.
 */
interface BackPressHandler {
    fun handleBackPressed(): Boolean
}
