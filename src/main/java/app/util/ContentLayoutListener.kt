/*
 * Resizes KeyboardAdjuster's content view on each global layout pass by comparing the visible
 * window frame with the full window height and treating a large gap as the keyboard. It reads and
 * writes that owner's lastVisibleHeight and layoutParams.
 */
package app.util

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.bumptech.glide.f_2

/** 内容布局监听器，检测键盘显示/隐藏并调整内容视图高度 */
class ContentLayoutListener(private val owner: KeyboardAdjuster) :
        ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        owner.apply {
            val r = Rect()
            contentView!!.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.bottom - r.top
            // An unchanged visible height returns early, so the layout pass that requestLayout
            // itself triggers does not resize again.
            if (visibleHeight == lastVisibleHeight) {
                return
            }
            // 屏幕高度，取不到 Context 时为 0
            val context: Context? = AppContext.getContext()
            val windowHeight = if (context != null) {
                val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                if (Build.VERSION.SDK_INT >= 30) {
                    manager.currentWindowMetrics.bounds.height()
                } else {
                    val point = Point()
                    manager.defaultDisplay.getRealSize(point)
                    point.y
                }
            } else {
                0
            }
            val statusBarHeight = f_2.j(false)
            // 计算键盘高度：屏幕高度 - 可视区域高度 - 导航栏高度
            val estimatedKeyboardHeight = windowHeight - visibleHeight - statusBarHeight

            // 键盘高度超过屏幕高度的 1/4 时才认为是键盘弹出
            val isKeyboardShowing = estimatedKeyboardHeight > (windowHeight / 4)

            // Example: window 2400, visible 1400 and statusBarHeight 80 give 920, which is above
            // 600, so the height becomes 1480. Visible 2320 gives 0, so the height becomes 2400.
            // With no Context the window height is 0, so the height is set to 0.
            val layoutParams = layoutParams
            if (isKeyboardShowing) {
                // 键盘弹出时，调整内容视图高度
                layoutParams.height = windowHeight - estimatedKeyboardHeight
            } else {
                // 键盘隐藏时，恢复为屏幕高度
                layoutParams.height = windowHeight
            }
            contentView!!.requestLayout()
            // This is stored only after a change is applied, so a later pass with the same frame
            // is skipped.
            lastVisibleHeight = visibleHeight
        }
    }
}
