/*
 * Keeps the history-scanned flag in PreferenceStore, and builds the traffic pages' date strings
 * with a fresh default-locale formatter each time.
 */
package app.util

import app.prefs.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers of the traffic pages and the flag of the day-traffic history scan.
 */
object AppSettings {

    /**
     * Set once the day-traffic history has been scanned into the day table.
     */
    @JvmStatic
    var hasScanHistroy: Boolean
        get() = PreferenceStore.instance.getBoolean("key_has_scan_history", false)
        set(value) = PreferenceStore.instance.putBoolean("key_has_scan_history", value)

    /**
     * The first day the traffic history covers: midnight twelve months back, as the history
     * picker's earliest date.
     */
    @JvmStatic
    val BILL_ONLINE_DAY: BillDay
        get() = BillDay(Calendar.getInstance().apply {
            // Worked out on every read, so the earliest date moves forward day by day. The time
            // fields are zeroed after the month shift.
            add(Calendar.MONTH, -12)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis)

    /**
     * A new formatter per call, so no SimpleDateFormat instance is shared between threads.
     */
    @JvmStatic
    fun dateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    /**
     * A date as the history fields show it, e.g. 2024-05-01.
     */
    @JvmStatic
    fun formatDate(time: Long): String = dateFormat("yyyy-MM-dd").format(Date(time))

    /**
     * The day of a per-day traffic row.
     */
    @JvmStatic
    fun formatTime(time: Long): String = formatDate(time)

    /**
     * True when end lies from start up to the same day of the next month; a start of 15 May
     * allows ends up to 15 June.
     */
    @JvmStatic
    fun isWithinMonth(start: Long, end: Long): Boolean {
        // Calendar clamps the month shift: a start of 31 January gives a limit of 28 or 29
        // February.
        val limit = Calendar.getInstance().apply {
            timeInMillis = start
            add(Calendar.MONTH, 1)
        }.timeInMillis
        // Both ends are inclusive, and an end before start gives false.
        return end in start..limit
    }

    /**
     * A day of the traffic history; the day table keys its rows by dateTimeFormat().
     */
    class BillDay(val time: Long) {

        /**
         * Takes the current clock and ignores this day's time.
         */
        fun today(): BillDay = BillDay(System.currentTimeMillis())

        /**
         * Formats in the default time zone, so a row's key follows the device's zone.
         */
        fun dateTimeFormat(): String = formatDate(time)
    }
}
