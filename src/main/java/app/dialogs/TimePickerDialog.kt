/*
 * Bottom-anchored dialog that hosts a NumberPicker for choosing a time and keeps the current value
 * in timestamp. onTimeChanged, the TimePickerHost callback, overwrites timestamp. Confirm
 * dismisses first and then passes that timestamp to onTimeResult, while cancel only dismisses.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.chart.TypefaceLoader
import binding.PickerBinding
import app.picker22.NumberPicker
import app.picker22.TimePickerHost
import app.retain.ui.ClickAction
import app.retain.ui.RetainDetailTask
import util.setOnClick
import com.bumptech.glide.f_2
import com.zalneren.cleanup.R
import java.time.LocalDateTime

class TimePickerDialog(
    context: Context,
    private var timestamp: Long,
    private val height: Int,
    private val onTimeResult: ClickAction,
) : SafeDialog(context), TimePickerHost {
    private val picker: NumberPicker by lazy { RetainDetailTask(2, context, this)() as NumberPicker }

    private val binding by lazy { TypefaceLoader(context, 4)() as PickerBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A zero or negative start time is replaced by a value derived from the current local
        // date-time. The picker is first built further down, after this default is set.
        if (timestamp <= 0) timestamp = f_2.w(LocalDateTime.now())

        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnimation)
        // The window spans the full width, takes its height from the caller, and is anchored to
        // the bottom.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            height
        )

        binding.pickerContainer.run {
            // Clears the container so it holds only the picker layout; if the picker has no
            // container, nothing is added.
            removeAllViews()
            picker.pickerContainer?.let { layout ->
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layout.gravity = Gravity.CENTER_VERTICAL
                addView(layout, params)
            }
        }

        binding.tvConfirm.setOnClick {
            dismiss()
            onTimeResult(timestamp)
        }

        binding.tvCancel.setOnClick {
            dismiss()
        }
    }

    /**
     * The time the picker opened on, or the one last picked.
     */
    val selectedTime: Long
        get() = timestamp

    override fun onTimeChanged(picker: NumberPicker, millis: Long) {
        timestamp = millis
    }
}
