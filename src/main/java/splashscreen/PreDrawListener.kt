/*
 * Removes itself on the first pre-draw and schedules the splash's follow-up runnables so that the
 * splash stays up for at least its minimum time. Other kinds only let the frame draw.
 */
package splashscreen

import android.view.View
import android.view.ViewTreeObserver
import com.zalneren.cleanup.business.splash.SplashActivity
import splash.SplashRunnable

/**
 * Pre-draw listener chosen by kind. Kind 2: on the splash's first frame, releases the splash and
 * decides privacy consent once the minimum display time has passed.
 */
class PreDrawListener(private val view: View, private val kind: Int, private val target: Any) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        when (kind) {
            2 -> {
                val activity = target as SplashActivity
                view.viewTreeObserver.removeOnPreDrawListener(this)
                val shown = System.currentTimeMillis() - activity.startTimeMillis
                // Example: a minimum of 2000 ms with 1500 ms already shown gives a 500 ms delay;
                // with 2500 ms shown it gives -500, which is clamped to 0.
                val delay = (activity.minDisplayMillis - shown).coerceAtLeast(0L)
                activity.mainHandler.postDelayed(SplashRunnable(activity, 1), delay)
                // Same delay and posted second, so kind 1 runs before kind 0.
                activity.mainHandler.postDelayed(SplashRunnable(activity, 0), delay)
            }
        }
        return true
    }
}
