package com.zalneren.cleanup.widget.textspan

import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Constructed with a null family name, and only subclasses can create it.
 */
class CustomTypefaceSpan protected constructor() : TypefaceSpan(null as String?) {
    // Leaves the paint unchanged
    override fun updateDrawState(tp: TextPaint) {
    }

    // Leaves the paint unchanged
    override fun updateMeasureState(paint: TextPaint) {
    }
}
