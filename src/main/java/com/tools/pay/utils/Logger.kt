package com.tools.pay.utils

import android.util.Log

/**
 * Writes debug lines under the PaySdk tag only after enable is set true; logging is off by
 * default.
 */
object Logger {
    var enable = false

    fun d(msg: String) {
        if (enable) {
            Log.d("PaySdk", msg)
        }
    }
}
