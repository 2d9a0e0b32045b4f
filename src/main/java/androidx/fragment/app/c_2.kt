/*
 * Applies insets to a view according to kind and always returns the insets unchanged. They are not
 * consumed, so child views still receive them.
 */
package androidx.fragment.app

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import base.BaseActivity

/**
 * Insets listeners picked by [kind]; 17 pads a page root above the navigation bar unless its view
 * draws its own bars.
 */
class c_2(private val kind: Int, private val target: Any?, private val extra: Any?) :
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            17 -> {
                val root = target as View
                val activity = extra as BaseActivity
                if (!activity.activityView.isSplashView) {
                    val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    // Only the bottom padding is replaced, by the navigation bar height; the other
                    // sides keep their current padding. A splash view keeps its bottom padding.
                    root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bars.bottom)
                }
            }
        }
        return insets
    }
}
