/*
 * Lets callers rethrow any throwable as an unchecked exception without wrapping an Error or a
 * RuntimeException.
 */
package app.coroutines

/**
 * An Error is thrown as is, a RuntimeException is returned as is, and any other throwable is
 * returned wrapped in a RuntimeException.
 */
fun Throwable.wrapOrThrow(): RuntimeException {
    if (this is Error) {
        throw this
    }
    if (this is RuntimeException) {
        return this
    }
    return RuntimeException(this)
}
