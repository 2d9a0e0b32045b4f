/*
 * install registers the instance as a pre-draw listener on the content view. Each frame asks the
 * current condition: while it holds, false cancels the draw. The first frame let through removes
 * the listener, so later frames are never checked. The default condition never holds, so install
 * alone delays nothing.
 */
package splashscreen

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

/**
 * Splash screen for versions before API 31: the launch theme's window background is the splash,
 * and the first frame of the content is held back while the keep-on-screen condition holds.
 */
open class SplashScreenCompat(val activity: Activity) : ViewTreeObserver.OnPreDrawListener {

    private var keepOnScreenCondition = KeepOnScreenCondition { false }

    open fun install() {
        activity.findViewById<View>(android.R.id.content).viewTreeObserver.addOnPreDrawListener(this)
    }

    fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        keepOnScreenCondition = condition
    }

    override fun onPreDraw(): Boolean {
        if (keepOnScreenCondition.shouldKeepOnScreen()) {
            return false
        }
        // Removing here makes the check one-shot; a condition set after this point has no effect.
        activity.findViewById<View>(android.R.id.content).viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
