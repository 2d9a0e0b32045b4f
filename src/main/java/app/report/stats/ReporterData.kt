/*
 * Immutable pair of a sub-key and its string value, compared by value.
 */
package app.report.stats

data class ReporterData(val subKey: String, val value: String)
