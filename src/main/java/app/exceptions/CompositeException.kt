package app.exceptions

/**
 * Several errors that occurred together.
 */
class CompositeException(@JvmField val exceptions: List<Throwable>) :
    RuntimeException("${exceptions.size} exceptions occurred. ")
