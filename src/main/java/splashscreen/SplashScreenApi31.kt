/*
 * super.install keeps the pre-draw hold, so a keep-on-screen condition still delays the first
 * frame here; the platform splash goes as soon as its exit begins.
 */
package splashscreen

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * API 31 and up: the platform shows the splash; it is removed without the exit animation once the
 * first frame is let through.
 */
@RequiresApi(Build.VERSION_CODES.S)
class SplashScreenApi31(activity: Activity) : SplashScreenCompat(activity) {

    override fun install() {
        super.install()
        activity.splashScreen.setOnExitAnimationListener { it.remove() }
    }
}
