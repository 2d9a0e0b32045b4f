/*
 * Shows a bottom dialog whose wheel picker is built lazily from the bounds, then reports the
 * chosen month. pickedMillis is the only state: it is set when the picker is built, updated by
 * onTimeChanged and read on confirm. onCreate builds the picker by adding its layout, so the value
 * is set before confirm can fire.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.chart.TypefaceLoader
import app.picker22.NumberPicker
import app.picker22.TimePickerBuilder
import app.picker22.TimePickerHost
import binding.PickerBinding
import com.zalneren.cleanup.R
import util.setOnClick
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * Bottom dialog with a month and a year wheel. Times are epoch milliseconds, -1 (or any value not
 * above zero) for unset: minMonth and maxMonth bound the months offered (from January 2000 without
 * a minimum; up to now, or to 2100 when supportsFuture, without a maximum), selectedMonth is where
 * the wheels open (now when unset). Confirm hands the first day of the picked month at midnight to
 * onSelected.
 */
class MonthYearPickerDialog(
    context: Context,
    private val maxMonth: Long = -1,
    private val minMonth: Long = -1,
    private val selectedMonth: Long = -1,
    private val supportsFuture: Boolean = true,
    private val onSelected: (LocalDateTime) -> Unit
) : SafeDialog(context), TimePickerHost {

    private val binding by lazy { TypefaceLoader(context, 4)() as PickerBinding }

    private var pickedMillis: Long = -1

    /**
     * Built on first access in onCreate; the start and the selection are snapped to month starts
     * in the system zone.
     */
    private val picker: NumberPicker by lazy {
        val now = System.currentTimeMillis()
        val builder = TimePickerBuilder(context, this)
        builder.showLabels = false
        builder.decorator = null
        builder.startMillis = if (minMonth > 0) monthStart(minMonth) else MIN_MONTH
        builder.endMillis = when {
            // A given maximum is used as it is, without snapping. supportsFuture keeps the
            // builder's own end; otherwise the end is the current instant.
            maxMonth > 0 -> maxMonth
            supportsFuture -> builder.endMillis
            else -> now
        }
        // Keeps the range non-empty, which coerceIn below requires. If the minimum lies after the
        // end, the start moves back to the end's month, so both fall in the same month.
        if (builder.startMillis > builder.endMillis) builder.startMillis = monthStart(builder.endMillis)
        // An unset or out-of-range selection lands on the nearest bound; for example, a selection
        // before the minimum opens at the minimum's month.
        pickedMillis = (if (selectedMonth > 0) monthStart(selectedMonth) else monthStart(now))
            .coerceIn(builder.startMillis, builder.endMillis)
        builder.selectedMillis = pickedMillis
        builder.labelFormatter = MonthFormatter()
        builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnimation)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.pickerContainer.removeAllViews()
        picker.pickerContainer?.let { layout ->
            binding.pickerContainer.addView(
                layout,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        binding.tvConfirm.setOnClick {
            dismiss()
            // Snapping to day 1 in the system zone gives the same result wherever in the month the
            // wheel value falls.
            val picked = Instant.ofEpochMilli(pickedMillis).atZone(ZoneId.systemDefault()).toLocalDate()
            onSelected(LocalDateTime.of(picked.withDayOfMonth(1), LocalTime.MIN))
        }
        binding.tvCancel.setOnClick {
            dismiss()
        }
    }

    override fun onTimeChanged(picker: NumberPicker, millis: Long) {
        pickedMillis = millis
    }

    companion object {
        // 2000-01-01 00:00 at UTC+8, the earliest month offered
        private const val MIN_MONTH = 946656000000L

        /**
         * Works in the system zone: an instant on the 15th at 10:00 local time maps to the 1st of
         * that month at 00:00 local time.
         */
        private fun monthStart(millis: Long): Long {
            val zone = ZoneId.systemDefault()
            val date = Instant.ofEpochMilli(millis).atZone(zone).toLocalDate().withDayOfMonth(1)
            return date.atStartOfDay(zone).toInstant().toEpochMilli()
        }
    }
}
