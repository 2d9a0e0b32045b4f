/*
 * Attaches ContentLayoutListener to the activity's root content child and holds the state that
 * this listener reads and updates.
 */
package app.util

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import base.BaseActivity

/**
 * 根据键盘的显示和隐藏来调整内容视图的高度
 *
 * 全屏模式下，键盘显示时压缩/恢复页面显示区域
 */
class KeyboardAdjuster(activity: BaseActivity) {

    val activity: Activity = activity
    val contentView: View?
    var lastVisibleHeight = 0
    val layoutParams: FrameLayout.LayoutParams

    init {
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        contentView = content.getChildAt(0)
        val listener = ContentLayoutListener(this)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        // This throws when the content frame has no child, since the cast target is non-null. The
        // params object is the one the view holds.
        layoutParams = contentView?.layoutParams as FrameLayout.LayoutParams
    }
}
