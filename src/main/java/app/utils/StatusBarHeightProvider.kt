/*
 * Reads the keyboard inset from the decor view's root insets and returns 0 when the view has no
 * insets yet, for example before it is attached. getHeight returns the same value.
 */
package app.utils

import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Height of the soft keyboard over the window, 0 while it is hidden.
 */
object StatusBarHeightProvider {
    @JvmStatic
    fun getVisibleHeight(window: Window): Int {
        val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return 0
        return insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    }

    @JvmStatic
    fun getHeight(window: Window): Int = getVisibleHeight(window)
}
