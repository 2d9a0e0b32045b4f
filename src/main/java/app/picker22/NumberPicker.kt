/*
 * Keeps one selected Calendar and shows it in wheel columns, each tagged with its type bit.
 * refresh fills every column with the values from valuesOf, which range narrows to times between
 * startCalendar and endCalendar, and centres the value from valueOf. onSelected writes a column's
 * pick back into selected, clamps it, and refreshes every column because their ranges depend on
 * it; it then tells a TimePickerHost listener. selectMillis only sets and clamps, so refresh must
 * follow it. setupPickers reports the final time.
 */
package app.picker22

import android.content.Context
import android.widget.LinearLayout
import app.picker.model.PickerItem
import app.view.gesture.PickerColumn
import java.util.Calendar

/**
 * Time picker of wheel columns chosen by the bits of type: 1 year, 2 month, 4 day, 8 hour,
 * 16 minute, 32 date (one column of days), 64 time of day, 128 am/pm. The picked time stays between
 * startCalendar and endCalendar; minutes move in steps of timeInterval.
 */
class NumberPicker(context: Context, val type: Int, val listener: OnTimeSelectListener) :
    BasePickerLayout(context), PickerColumn.OnSelectedListener, PickerColumn.Formatter {

    /**
     * Used as a divisor by minuteOffset and the minute filters, so it must be at least 1.
     */
    var timeInterval = 1
    var autoScroll = false
    var wrapAround = false
    var startCalendar: Calendar = Calendar.getInstance()
    var endCalendar: Calendar = Calendar.getInstance()
    var formatter: PickerFormatter? = null

    var yearPicker: PickerColumn? = null
    var monthPicker: PickerColumn? = null
    var dayPicker: PickerColumn? = null
    var hourPicker: PickerColumn? = null
    var amPmPicker: PickerColumn? = null
    var weekdayPicker: PickerColumn? = null
    var minutePicker: PickerColumn? = null
    var secondPicker: PickerColumn? = null

    /**
     * The only state behind every column. It starts at the current time and is clamped only by
     * selectMillis or onSelected.
     */
    private val selected: Calendar = Calendar.getInstance()

    val pickerContainer: LinearLayout?
        get() = mPickerContainer

    val selectedMillis: Long
        get() = selected.timeInMillis

    /**
     * Parsed as (type and flag) != 0, so any shared bit counts.
     */
    fun isEnabled(flag: Int): Boolean = type and flag != 0

    /**
     * Minutes to add so that the minute is a multiple of timeInterval: a start moves forward, an
     * end backward.
     */
    fun minuteOffset(calendar: Calendar, isStart: Boolean): Int {
        // With timeInterval 15 and minute 7, rest is 7: a start gets +8 to reach 15, and an end
        // gets -7 to reach 0.
        val rest = calendar.get(Calendar.MINUTE) % timeInterval
        if (rest == 0) return 0
        return if (isStart) timeInterval - rest else -rest
    }

    fun selectMillis(millis: Long) {
        selected.timeInMillis = millis
        clamp()
    }

    private fun clamp() {
        // Start is applied first, so when start lies after end the result is end.
        if (selected.before(startCalendar)) selected.timeInMillis = startCalendar.timeInMillis
        if (selected.after(endCalendar)) selected.timeInMillis = endCalendar.timeInMillis
    }

    /**
     * Fills every column with the values allowed for the current time and centres the picked ones.
     */
    fun refresh() {
        for (column in pickerViews) {
            // Every column in pickerViews must carry one type bit as an Int tag, or this cast
            // throws.
            val tag = column.tag as Int
            val values = valuesOf(tag)
            val current = valueOf(tag)
            // A value missing from the list, such as minute 7 with step 15, falls back to the
            // first row.
            val position = values.indexOf(current).coerceAtLeast(0)
            if (wrapAround) column.setIsCirculation(true)
            column.setItems(values.map { PickerItem(it, it.toString()) }, position)
        }
    }

    private fun sameUpTo(calendar: Calendar, field: Int): Boolean {
        // Compares year, month, day and hour in that order and stops after field. A field outside
        // this list compares all four.
        val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY)
        for (f in fields) {
            if (selected.get(f) != calendar.get(f)) return false
            if (f == field) return true
        }
        return true
    }

    private fun range(field: Int, low: Int, high: Int, offset: Int = 0): LongRange {
        // When selected shares start's fields down to field, the next column begins at start's
        // value. For example, with the same year and a start MONTH of 2, offset 1 gives months
        // 3..12; the offset turns 0-based months into the shown ones. The upper end works the same
        // way with endCalendar.
        val from = if (sameUpTo(startCalendar, field)) startCalendar.get(nextField(field)) + offset else low
        val to = if (sameUpTo(endCalendar, field)) endCalendar.get(nextField(field)) + offset else high
        return from.toLong()..to.toLong()
    }

    private fun nextField(field: Int) = when (field) {
        Calendar.YEAR -> Calendar.MONTH
        Calendar.MONTH -> Calendar.DAY_OF_MONTH
        Calendar.DAY_OF_MONTH -> Calendar.HOUR_OF_DAY
        else -> Calendar.MINUTE
    }

    private fun valuesOf(tag: Int): List<Long> = when (tag) {
        1 -> (startCalendar.get(Calendar.YEAR).toLong()..endCalendar.get(Calendar.YEAR).toLong()).toList()
        2 -> range(Calendar.YEAR, 1, 12, 1).toList()
        // The ceiling follows selected's month (for example 30 or 31), so a refresh after a month
        // change resizes the day list.
        4 -> range(Calendar.MONTH, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH)).toList()
        8 -> {
            // With the am/pm column, only the selected half is kept and shown mod 12: at 14h,
            // hours 12..23 become 0..11.
            val hours = range(Calendar.DAY_OF_MONTH, 0, 23).toList()
            if (isEnabled(128)) {
                val pm = selected.get(Calendar.HOUR_OF_DAY) >= 12
                hours.filter { (it >= 12) == pm }.map { it % 12 }
            } else hours
        }
        // Bounds are inclusive and only multiples of timeInterval stay, so a start at minute 7
        // with step 15 shows 15 first.
        16 -> range(Calendar.HOUR_OF_DAY, 0, 59).filter { it % timeInterval == 0L }
        // One row per local day number, from start to end inclusive.
        32 -> (epochDay(startCalendar)..epochDay(endCalendar)).toList()
        64 -> {
            // Minutes of the day, cut to start's or end's time only on their own day; 605 means
            // 10:05.
            val first = if (epochDay(selected) == epochDay(startCalendar)) minuteOfDay(startCalendar) else 0
            val last = if (epochDay(selected) == epochDay(endCalendar)) minuteOfDay(endCalendar) else 24 * 60 - 1
            (first.toLong()..last.toLong()).filter { it % timeInterval == 0L }
        }
        128 -> {
            // 0 is am and 1 is pm. On start's day a pm start removes am, and on end's day an am
            // end removes pm.
            val first = if (epochDay(selected) == epochDay(startCalendar) && startCalendar.get(Calendar.HOUR_OF_DAY) >= 12) 1L else 0L
            val last = if (epochDay(selected) == epochDay(endCalendar) && endCalendar.get(Calendar.HOUR_OF_DAY) < 12) 0L else 1L
            (first..last).toList()
        }
        else -> (startCalendar.get(Calendar.SECOND).toLong()..59L).toList()
    }

    private fun valueOf(tag: Int): Long = when (tag) {
        1 -> selected.get(Calendar.YEAR).toLong()
        2 -> selected.get(Calendar.MONTH).toLong() + 1
        4 -> selected.get(Calendar.DAY_OF_MONTH).toLong()
        // Matches the mod-12 hour values, so 14h is found as 2.
        8 -> selected.get(Calendar.HOUR_OF_DAY).toLong().let { if (isEnabled(128)) it % 12 else it }
        16 -> selected.get(Calendar.MINUTE).toLong()
        32 -> epochDay(selected)
        64 -> minuteOfDay(selected).toLong()
        128 -> if (selected.get(Calendar.HOUR_OF_DAY) >= 12) 1L else 0L
        else -> selected.get(Calendar.SECOND).toLong()
    }

    private fun epochDay(calendar: Calendar): Long {
        // Adding zone and daylight offsets puts the day boundary at local midnight. floorDiv keeps
        // negative millis on the earlier day instead of rounding toward zero.
        val offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
        return Math.floorDiv(calendar.timeInMillis + offset, DAY_MILLIS)
    }

    private fun minuteOfDay(calendar: Calendar) =
        calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)

    override fun onSelected(column: PickerColumn, position: Int) {
        val value = column.items[position].value
        when (column.tag as Int) {
            1 -> setKeepingDay(Calendar.YEAR, value.toInt())
            // Shown months are 1-based, while Calendar's are 0-based.
            2 -> setKeepingDay(Calendar.MONTH, value.toInt() - 1)
            4 -> selected.set(Calendar.DAY_OF_MONTH, value.toInt())
            // With am/pm, 12 is added back when selected is pm: picking 3 at 14h gives 15.
            8 -> selected.set(
                Calendar.HOUR_OF_DAY,
                if (isEnabled(128)) value.toInt() + if (selected.get(Calendar.HOUR_OF_DAY) >= 12) 12 else 0 else value.toInt()
            )
            16 -> selected.set(Calendar.MINUTE, value.toInt())
            // Moves by the difference in days, keeping the time of day.
            32 -> selected.add(Calendar.DAY_OF_MONTH, (value - epochDay(selected)).toInt())
            64 -> {
                selected.set(Calendar.HOUR_OF_DAY, (value / 60).toInt())
                selected.set(Calendar.MINUTE, (value % 60).toInt())
            }
            // Keeps the hour within its half and then picks the half: 15 with value 0 gives 3.
            128 -> selected.set(Calendar.HOUR_OF_DAY, selected.get(Calendar.HOUR_OF_DAY) % 12 + value.toInt() * 12)
            else -> selected.set(Calendar.SECOND, value.toInt())
        }
        // Clamping before refresh builds the ranges from an in-range time. Only a TimePickerHost
        // listener hears these live changes.
        clamp()
        refresh()
        (listener as? TimePickerHost)?.onTimeChanged(this, selected.timeInMillis)
    }

    private fun setKeepingDay(field: Int, value: Int) {
        val day = selected.get(Calendar.DAY_OF_MONTH)
        // Moving to day 1 first stops a lenient Calendar from rolling day 31 into the following
        // month. The old day is then restored, capped at the new month's length, so 31 becomes 30.
        selected.set(Calendar.DAY_OF_MONTH, 1)
        selected.set(field, value)
        selected.set(Calendar.DAY_OF_MONTH, minOf(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)))
    }

    override fun format(column: PickerColumn, position: Int, item: PickerItem): CharSequence =
        formatter?.formatValue(this, column.tag as Int, item.value) ?: item.text

    /**
     * The picker was confirmed.
     */
    override fun setupPickers() {
        // selected goes out as it stands; only selectMillis and onSelected clamp it.
        listener.onTimeSelect(this, selected.timeInMillis)
    }

    companion object {
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
