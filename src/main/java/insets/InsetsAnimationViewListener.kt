/*
 * Applies window insets to a target view according to kind; kinds without a case leave the view
 * alone.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Insets listeners picked by [kind]. Kind 27: a toolbar drawn under the status bar is padded down
 * by its height.
 */
class InsetsAnimationViewListener(private val kind: Int, private val target: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            27 -> {
                val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // Sets the top padding rather than adding to it, so repeated dispatches do not
                // pile up.
                target.setPadding(target.paddingLeft, top, target.paddingRight, target.paddingBottom)
            }
        }
        // Returned unconsumed, so child views still receive them.
        return insets
    }
}
