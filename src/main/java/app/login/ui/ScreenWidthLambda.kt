/*
 * Computes the screen width in pixels for screenWidth, returning 0 when
 * PhoneLoginHelper.application is null.
 */
package app.login.ui

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper

val ScreenWidthLambda: () -> Int = {
    val width: Int
    val context = PhoneLoginHelper.application

    if (context != null) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // API 30 and above uses the bounds of the current window metrics; older versions read the
        // real size of the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()
        } else {
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getRealSize(size)
            width = size.x
        }
    } else {
        width = 0
    }
    width
}
