/*
 * Runtime exception with the default message "83". As a data class, instances with the same
 * message compare equal.
 */
package app.result

data class NullDataException(override val message: String = "83") : RuntimeException(message)
