/*
 * Last-resort sink for errors that have nowhere left to go.
 */
package app.coroutines

object ErrorReporter {
    /**
     * An error no subscriber can take any more: it is printed and handed to the current thread's
     * uncaught-exception handler.
     */
    @JvmStatic
    fun reportUndeliverable(error: Throwable?) {
        // A null error is replaced here, so the handler below always gets a non-null Throwable.
        val e = error ?: NullPointerException("onError called with a null Throwable.")
        e.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, e)
    }
}
