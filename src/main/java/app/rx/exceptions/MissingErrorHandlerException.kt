package app.rx.exceptions

/**
 * An error that reached a subscriber without an onError handler.
 */
class MissingErrorHandlerException(message: String, cause: Throwable) : RuntimeException(message, cause)
