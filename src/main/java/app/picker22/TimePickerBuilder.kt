/*
 * Builds and configures a NumberPicker from the builder's fields in a single build call. It
 * creates the container and, when showLabels is true, places it inside a PickerDialog decorator.
 * It then aligns the start and end bounds to whole minutes and defaults the formatter. Columns are
 * added according to isEnabled checks, with the picker itself as each column's listener and
 * formatter. Finally, an optional preselected time is applied before refresh.
 */
package app.picker22

import android.content.Context
import android.widget.LinearLayout
import app.picker22.TimePickerHost
import app.format.DefaultLabelFormatter
import app.picker2.PickerAddon
import app.picker2.PickerDialog
import java.util.Calendar

@Suppress("unused")
class TimePickerBuilder(val context: Context, onTimeSelectListener: TimePickerHost) {

    val listener: OnTimeSelectListener = onTimeSelectListener
    var labelFormatter: PickerFormatter? = null
    var decorator: PickerAddon? = null
    var startMillis: Long = 0
    var endMillis = 4133865600000L
    /**
     * A negative value means no preselection, and build then only calls refresh.
     */
    var selectedMillis: Long = -1
    var showLabels = true

    fun build() = NumberPicker(context, 3, listener).apply picker@{

        visible = showLabels
        decorator = this@TimePickerBuilder.decorator

        mPickerContainer = LinearLayout(context)
        mPickerContainer.orientation = LinearLayout.HORIZONTAL
        mPickerContainer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        val color = BasePickerLayout.backgroundColor
        // Zero means no background; the default -0x1 is nonzero, so it is applied.
        if (0 != color)
            mPickerContainer.setBackgroundColor(color)

        if (visible) {
            if (null == this.decorator) {
                val pickerDialog = PickerDialog(context)
                this.decorator = pickerDialog
            }

            // The cast requires any supplied decorator to be a PickerDialog; when none was
            // supplied, one was just created above.
            this.decorator?.let {
                val pickerDialog = it as PickerDialog
                pickerDialog.picker = this@picker
                pickerDialog.binding.container.addView(this@picker.mPickerContainer)
            }
        }

        /* ---- 初始化配置 --- */

        timeInterval = 1
        autoScroll = false
        wrapAround = false

        /* 构建开始，结束时间 */

        val start = Calendar.getInstance().apply {
            timeInMillis = startMillis
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.MINUTE, minuteOffset(this, true))
        }
        startCalendar = start

        val end = Calendar.getInstance().apply {
            timeInMillis = endMillis
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.MINUTE, minuteOffset(this, false))
        }
        endCalendar = end

        if (null == labelFormatter) {
            labelFormatter = DefaultLabelFormatter()
        }
        formatter = labelFormatter


        /* 构建选择部件 */

        if (isEnabled(32)) {
            // Tag 32 takes the place of the month, day and hour columns, with weight 2.5 so it is
            // wider than the 1f columns.
            yearPicker = addPickerView(32, 2.5f)
                .apply { this.setOnSelectedListener(this@picker) }
                .apply { this.setFormatter(this@picker) }

        } else {
            if (isEnabled(2)) {
                monthPicker = addPickerView(2, 1f)
                    .apply { this.setOnSelectedListener(this@picker) }
                    .apply { this.setFormatter(this@picker) }
            }

            if (isEnabled(1)) {
                dayPicker = addPickerView(1, 1f)
                    .apply { this.setOnSelectedListener(this@picker) }
                    .apply { this.setFormatter(this@picker) }
            }

            if (isEnabled(4)) {
                hourPicker = addPickerView(4, 1f)
                    .apply { this.setOnSelectedListener(this@picker) }
                    .apply { this.setFormatter(this@picker) }
            }
        }

        if (isEnabled(128)) {
            amPmPicker = addPickerView(128, 1f)
                .apply { this.setOnSelectedListener(this@picker) }
                .apply { this.setFormatter(this@picker) }
        }

        // In the same way, tag 64 replaces the minute and second columns, with weight 2.
        if (isEnabled(64)) {
            weekdayPicker = addPickerView(64, 2f)
                .apply { this.setFormatter(this@picker) }
                .apply { this.setOnSelectedListener(this@picker) }

        } else {
            if (isEnabled(8)) {
                minutePicker = addPickerView(8, 1f)
                    .apply { this.setOnSelectedListener(this@picker) }
                    .apply { this.setFormatter(this@picker) }

                // The minute column is set to circulate only when the tag-128 column is also
                // present.
                if (isEnabled(128)) {
                    minutePicker!!.setIsCirculation(true)
                }
            }

            if (isEnabled(16)) {
                secondPicker = addPickerView(16, 1f)
                    .apply { this.setFormatter(this@picker) }
                    .apply { this.setOnSelectedListener(this@picker) }
            }
        }

        // Both branches end in refresh; a non-negative selectedMillis is applied first through
        // selectMillis.
        if (selectedMillis < 0) refresh() else {
            selectMillis(selectedMillis)
            refresh()
        }
    }
}
