package app.assay.ui

/**
 * The date range the traffic history pages query, in epoch milliseconds.
 */
interface TimeRangeProvider {
    val startTime: Long
    val endTime: Long

    fun start(): Long = startTime

    fun end(): Long = endTime
}
