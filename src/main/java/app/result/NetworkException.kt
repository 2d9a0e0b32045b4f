/*
 * Runtime exception for network failures. As a data class, instances with the same message compare
 * equal.
 */
package app.result

data class NetworkException(override val message: String) : RuntimeException(message)
