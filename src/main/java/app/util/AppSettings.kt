package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppSettings {
    @JvmStatic
    fun dateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    /**
     * Day of a traffic record, e.g. 2024-03-07.
     */
    @JvmStatic
    fun formatTime(time: Long): String = dateFormat("yyyy-MM-dd").format(Date(time))
}
