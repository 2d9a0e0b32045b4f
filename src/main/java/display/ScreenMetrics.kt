/*
 * Reads the system density fresh on every get; nothing is cached.
 */
package display

import android.content.res.Resources

/**
 * Metrics of the device screen.
 */
object ScreenMetrics {
    val density: Float
        get() = Resources.getSystem().displayMetrics.density
}
