/*
 * v passes the current b1 to showMode, so changing b1 has no visible effect until v runs. w reads
 * the toggle's checked state: a checked toggle is described as switching to calendar input, an
 * unchecked one as switching to text input. g is true exactly when selection is non-null, and s
 * returns this same instance.
 */
package com.google.android.material.datepicker

import android.view.View
import com.google.android.material.R
import com.google.android.material.internal.CheckableImageButton

/**
 * The header of a date picker page: [m1] switches between the calendar ([b1] 0) and typing the
 * date ([b1] 1), and [o1] confirms, enabled only once a date is picked. [v] shows the page for the
 * current mode through [showMode].
 */
class u_2(val o1: View, val m1: CheckableImageButton, private val showMode: (Int) -> Unit) {
    var b1 = 0

    /** The picked day in UTC milliseconds; null while none is picked. */
    var selection: Long? = null

    /** What holds the picked date: this header. */
    fun s(): u_2 = this

    /** Whether a date is picked. */
    fun g(): Boolean = selection != null

    /** Tells what a click on [toggle] switches to. */
    fun w(toggle: CheckableImageButton) {
        toggle.contentDescription = toggle.context.getString(
            if (toggle.isChecked) R.string.mtrl_picker_toggle_to_calendar_input_mode
            else R.string.mtrl_picker_toggle_to_text_input_mode
        )
    }

    fun v() {
        showMode(b1)
    }
}
