/*
 * d reads the layout's end icon view on each access, and q asks the layout to refresh that icon's
 * drawable state.
 */
package com.google.android.material.textfield

import android.view.View

/**
 * What the end icon of [textInputLayout] does; [d] is the icon's view.
 */
open class n_2(val textInputLayout: TextInputLayout) {
    val d: View
        get() = textInputLayout.endIconView

    /** Redraws the end icon for the layout's current state. */
    fun q() {
        textInputLayout.refreshEndIconDrawableState()
    }
}
