/*
 * A Handler on the main looper, for posting work to the UI thread.
 */
package com.tools.pay

import android.os.Handler
import android.os.Looper

internal object MainHandler {
    val handler = Handler(Looper.getMainLooper())
}
