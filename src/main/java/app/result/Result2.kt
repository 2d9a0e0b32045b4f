/*
 * Sealed base of results; data is null when a result has none.
 */
package app.result

sealed class Result2<out T>(open val data: T?)
