/*
 * Turns flower day records into calendar rows, with an empty default to start from.
 */
package app.flower

import com.pellenor.manager.charging.flower.network.response.FlowerDetail
import java.util.Calendar

/**
 * Holds the flower days known before any request; the calendar starts from them.
 */
enum class FlowerModel(val data: List<FlowerDetail>) {
    DEFAULT_FLOWER(emptyList())
}

/**
 * Builds the calendar rows for the days from start to end, newest first: a month header
 * (selected) before each month's days, then the day cells, the second of each pair marked
 * disabled so it takes the right column.
 */
fun buildFlowers(data: List<FlowerDetail>, start: Long, end: Long): MutableList<FlowerItem> {
    val items = ArrayList<FlowerItem>()
    val cal = Calendar.getInstance()
    var lastMonth = -1
    var column = 0
    for (detail in data.sortedByDescending { it.datetime }) {
        // Skips days after end. A lower bound applies only when start is before end, so start >=
        // end keeps every earlier day.
        if (detail.datetime > end || (start < end && detail.datetime < start)) continue
        cal.timeInMillis = detail.datetime
        // One year*12+month number, with months counted from 0, keeps month changes apart across
        // years.
        val month = cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH)
        if (month != lastMonth) {
            items.add(FlowerItem(detail, selected = true))
            lastMonth = month
            column = 0
        }
        // column flips 0, 1, 0, ... within a month and resets at each header, so the first, third
        // and fifth days of a month are enabled.
        items.add(FlowerItem(detail, enabled = column == 0))
        column = 1 - column
    }
    return items
}
