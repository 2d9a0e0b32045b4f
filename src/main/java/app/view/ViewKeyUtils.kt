/*
 * Registers the insets listener, then asks for a fresh insets pass so the listener runs now rather
 * than waiting for the next change.
 */
package app.view

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object ViewKeyUtils {
    /**
     * Hands the view's window insets (status bar, keyboard) to the listener.
     */
    fun keepSoftKeyboard(view: View, listener: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        ViewCompat.requestApplyInsets(view)
    }
}
