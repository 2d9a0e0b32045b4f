package com.ixrivia.pay.utils

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Android 8.0 throws when a translucent or floating activity asks for a fixed orientation; these
 * detect such an activity and clear its orientation.
 */
object ActivityCore {
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        val attrs = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating, android.R.attr.windowSwipeToDismiss)
        )
        val result = attrs.getBoolean(0, false) || attrs.getBoolean(1, false) ||
            (!attrs.hasValue(0) && attrs.getBoolean(2, false))
        attrs.recycle()
        return result
    }

    fun fixOrientation(activity: Activity): Boolean = try {
        val field = Activity::class.java.getDeclaredField("mActivityInfo")
        field.isAccessible = true
        (field.get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        true
    } catch (e: Exception) {
        false
    }
}
