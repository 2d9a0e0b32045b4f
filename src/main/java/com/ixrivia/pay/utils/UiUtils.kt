/*
 * Converts between dp and pixels using the screen density, rounding to the nearest pixel and
 * returning 0 for values that are zero or negative.
 */
package com.ixrivia.pay.utils

import android.content.Context
import kotlin.jvm.JvmStatic

object UiUtils {
    
    /**
     * Only dip2px caches the density here; px2dip reads it fresh on each call.
     */
    private var DENSITY = 0f
    
    @JvmStatic
    @Suppress("UNUSED")
    fun dip2px(context: Context, dpValue: Float): Int {
        if (dpValue <= 0) {
            return 0
        }
        if (DENSITY == 0f) {
            DENSITY = context.resources.displayMetrics.density
        }
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (dpValue * DENSITY + 0.5f).toInt()
    }
    
    @JvmStatic
    @Suppress("UNUSED")
    fun px2dip(context: Context, pxValue: Float): Int {
        if (pxValue <= 0) {
            return 0
        }
        return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
