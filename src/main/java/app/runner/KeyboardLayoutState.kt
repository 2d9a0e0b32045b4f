/*
 * Captures the activity's content root and its layout params, then registers a global layout
 * listener that receives this state to resize that root.
 */
package app.runner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.login.ui.KeyboardHeightListener

/**
 * Keeps the activity's content above the soft keyboard: created once, it listens to the content
 * view's layouts and resizes it.
 */
class KeyboardLayoutState(activity: Activity) {
    @JvmField
    val contentView: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)

    @JvmField
    val layoutParams: ViewGroup.LayoutParams = contentView.layoutParams

    @JvmField
    var lastVisibleHeight = 0

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardHeightListener(this, activity))
    }
}
