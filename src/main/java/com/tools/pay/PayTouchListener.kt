/*
 * Attached to pay buttons and tagged with the button's alias.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.tools.pay.entity.ClickParam

/**
 * Reports where a pay button was released; the touch itself is left to the view.
 */
internal class PayTouchListener(private val alias: String) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_UP is reported, with raw screen coordinates rather than view-local ones.
        if (event.action == MotionEvent.ACTION_UP) {
            PaySdk.reportClick(ClickParam(alias, event.rawX, event.rawY))
        }
        return false
    }
}
