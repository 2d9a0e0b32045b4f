package app.exceptions

/**
 * A value arrived that the downstream had not requested.
 */
class MissingBackpressureException(message: String?) : RuntimeException(message)
