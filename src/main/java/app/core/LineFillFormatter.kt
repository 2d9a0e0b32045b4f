/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package app.core

/**
 * Told whether a config request succeeded.
 */
fun interface LineFillFormatter {
    fun accept(success: Boolean)
}
