package app.util6

/**
 * Log tag of the calling class: its simple name.
 */
fun Any.TAG(): String = javaClass.simpleName
