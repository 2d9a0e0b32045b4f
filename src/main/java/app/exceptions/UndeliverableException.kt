package app.exceptions

/**
 * An error that could not be delivered to its consumer, which had already cancelled.
 */
class UndeliverableException(message: String, cause: Throwable) : IllegalStateException(message, cause)
