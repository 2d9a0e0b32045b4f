/*
 * Gives onPressedChanged a default body, so implementers override it only to change the redraw; a
 * button without a View parent is skipped.
 */
package com.google.android.material.button

import android.view.View

/**
 * Hears a button of a toggle group being pressed or released; by default the group redraws, so
 * the pressed button's stroke is drawn above its neighbours'.
 */
interface a_2 {
    fun onPressedChanged(button: MaterialButton, isPressed: Boolean) {
        (button.parent as? View)?.invalidate()
    }
}
