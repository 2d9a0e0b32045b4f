package media.preview

import android.view.View
import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.Q_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0_2
import androidx.recyclerview.widget.m0_2
import androidx.recyclerview.widget.z_2

/**
 * 吸附滚动的 SnapHelper：把起始边最接近参考位置的子 View 吸附到该位置
 */
class CenterSnapHelper: m0_2() {

    private var horizontalHelper: z_2? = null
    private var verticalHelper: z_2? = null

    /**
     * Each axis offset is f(targetView) minus h() of that axis's helper, for example 120 - 16 =
     * 104. An axis whose check is false gets 0.
     */
    override fun b(layoutManager: Q_2, targetView: View): IntArray {
        val out = IntArray(2)
        // Snap the start of the view
        if (layoutManager.d()) {
            out[0] = (getHorizontalHelper(layoutManager).f(targetView)
                    - getHorizontalHelper(layoutManager).h())
        } else {
            out[0] = 0
        }
        if (layoutManager.e()) {
            out[1] = (getVerticalHelper(layoutManager).f(targetView)
                    - getVerticalHelper(layoutManager).h())
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * The e() check comes first, so when both checks hold, only the vertical helper picks the
     * view. Returns null when neither holds.
     */
    override fun d(layoutManager: Q_2): View? {
        return when {
            layoutManager.e() -> {
                findCenterView(layoutManager, getVerticalHelper(layoutManager))
            }
            layoutManager.d() -> {
                findCenterView(layoutManager, getHorizontalHelper(layoutManager))
            }
            else -> {
                null
            }
        }
    }

    /**
     * Returns the position to settle on after a fling. Returns NO_POSITION when the layout manager
     * is not a d0_2, has no items, has no current view, or the fling covers zero items.
     */
    override fun e(layoutManager: Q_2, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is d0_2) {
            return RecyclerView.NO_POSITION
        }
        val itemCount = layoutManager.B()
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        val currentView = d(layoutManager) ?: return RecyclerView.NO_POSITION

        val currentPosition = Q_2.H(currentView)
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        // If the vector for the last item points negative, the jump on that axis is negated. A
        // null vector gives NO_POSITION.
        val vectorForEnd = layoutManager.a(itemCount - 1) ?: return RecyclerView.NO_POSITION
        val deltaJump = if (layoutManager.d()) {
            calculateFlingDistance(
                layoutManager, getHorizontalHelper(layoutManager),
                velocityX, 0
            )
        } else {
            0
        }

        var resultX = if (vectorForEnd.x < 0) -deltaJump else deltaJump

        val deltaJumpY = if (layoutManager.e()) {
            calculateFlingDistance(
                layoutManager, getVerticalHelper(layoutManager),
                0, velocityY
            )
        } else {
            0
        }

        var resultY = if (vectorForEnd.y < 0) -deltaJumpY else deltaJumpY
        // Only one axis counts: whenever e() holds, the vertical result replaces the horizontal
        // one.
        var delta = resultX
        if (layoutManager.e()) {
            delta = resultY
        }

        if (delta == 0) {
            return RecyclerView.NO_POSITION
        }

        // The result is clamped to the item range. For example, position 3 with delta -5 gives 0,
        // and delta 20 in 10 items gives 9.
        val targetPos = currentPosition + delta
        var position = targetPos
        if (targetPos < 0) {
            position = 0
        }
        if (position >= itemCount) {
            position = itemCount - 1
        }
        return position
    }

    /**
     * 计算 fling 跳过的 item 数。
     * 获取已测量View的尺寸，计算平均每个View尺寸，再通过传入的速度
     * 计算 fling 的滑动距离并折算成 item 数
     * @return 跳过的 item 数。负数表示向反方向滑动
     */
    private fun calculateFlingDistance(layoutManager: Q_2, helper: A_2, velocityX: Int, velocityY: Int): Int {
        // Runs an unbounded fling from (0, 0) only to read where it would end.
        b.fling(0, 0, velocityX, velocityY,
            Int.MIN_VALUE, Int.MAX_VALUE,
            Int.MIN_VALUE, Int.MAX_VALUE)
        val distances = intArrayOf(b.finalX, b.finalY)

        // 获取平均每个View的尺寸
        var averageDistance = 1f
        // The average size spans from the lowest-positioned attached child to the highest. For
        // example, positions 2 to 5 covering 0 to 400 give 400 / 4 = 100.
        if (layoutManager.v() != 0) {
            var firstView: View? = null
            var lastView: View? = null
            var minPosition = Int.MAX_VALUE
            var maxPosition = Int.MIN_VALUE
            for (i in 0 until layoutManager.v()) {
                val child = layoutManager.u(i)
                val position = if (child != null) Q_2.H(child) else RecyclerView.NO_POSITION
                // Children without an adapter position are left out of the average.
                if (position == RecyclerView.NO_POSITION) {
                    continue
                }
                if (position < minPosition) {
                    minPosition = position
                    firstView = child
                }
                if (position > maxPosition) {
                    maxPosition = position
                    lastView = child
                }
            }
            if (firstView != null && lastView != null) {
                val minStart = Math.min(helper.f(firstView), helper.f(lastView))
                val maxEnd = Math.max(helper.d(firstView), helper.d(lastView))
                // A zero span keeps the default of 1, so every unit of distance then counts as one
                // item.
                if (maxEnd - minStart != 0) {
                    averageDistance = (maxEnd - minStart) * 1f / (maxPosition - minPosition + 1)
                }
            }
        }
        if (averageDistance <= 0) {
            return 0
        }

        // The axis with the larger magnitude wins. Callers pass 0 for the other velocity.
        val finalDistance = if (Math.abs(distances[0]) > Math.abs(distances[1])) {
            distances[0]
        } else {
            distances[1]
        }
        // For example, a distance of 350 with an average of 100 rounds to 3 items. Negative
        // distances give negative counts.
        return Math.round(finalDistance / averageDistance)
    }

    private fun getHorizontalHelper(layoutManager: Q_2): A_2 {
        // The cached helper is reused only while its a is the same layout manager; otherwise a new
        // one is built.
        if (horizontalHelper == null || horizontalHelper?.a != layoutManager) {
            horizontalHelper = A_2.a(layoutManager)
        }
        return horizontalHelper!!
    }

    private fun getVerticalHelper(layoutManager: Q_2): A_2 {
        if (verticalHelper == null || verticalHelper?.a != layoutManager) {
            verticalHelper = A_2.c(layoutManager)
        }
        return verticalHelper!!
    }

    companion object {
        /**
         * 找到起始位置距离 helper 参考位置最近的那个子View。
         */
        private fun findCenterView(layoutManager: Q_2, helper: A_2): View? {
            val childCount = layoutManager.v()
            // No child case
            if (childCount == 0) {
                return null
            }
            var closestChild: View? = null
            // Distance is measured from f(child), matching the offset used in b. On a tie the
            // earlier child stays, because only a strictly smaller distance replaces it.
            val center = helper.h()
            var absClosest = Integer.MAX_VALUE
            for (i in 0 until childCount) {
                val child = layoutManager.u(i)
                val childCenter = helper.f(child)
                val absDistance = Math.abs(childCenter - center)
                // 记录距离最近的子View
                if (absDistance < absClosest) {
                    absClosest = absDistance
                    closestChild = child
                }
            }
            return closestChild
        }
    }

}
