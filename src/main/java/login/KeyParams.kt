/*
 * Pairs a key string with a flag that chooses the debug base URL.
 */
package login

data class KeyParams(val key: String, val useDebugBaseUrl: Boolean)
