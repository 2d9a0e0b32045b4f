package media.preview

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * 吸附滚动的 SnapHelper：把起始边最接近参考位置的子 View 吸附到该位置
 */
class CenterSnapHelper: SnapHelper() {

    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null
    private lateinit var b: Scroller

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        if (recyclerView != null) {
            b = Scroller(recyclerView.context, DecelerateInterpolator())
        }
    }

    /**
     * Each axis offset is getDecoratedStart(targetView) minus getStartAfterPadding() of that axis's helper, for example 120 - 16 =
     * 104. An axis whose check is false gets 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        // Snap the start of the view
        if (layoutManager.canScrollHorizontally()) {
            out[0] = (getHorizontalHelper(layoutManager).getDecoratedStart(targetView)
                    - getHorizontalHelper(layoutManager).getStartAfterPadding())
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = (getVerticalHelper(layoutManager).getDecoratedStart(targetView)
                    - getVerticalHelper(layoutManager).getStartAfterPadding())
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * The canScrollVertically() check comes first, so when both checks hold, only the vertical helper picks the
     * view. Returns null when neither holds.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return when {
            layoutManager.canScrollVertically() -> {
                findCenterView(layoutManager, getVerticalHelper(layoutManager))
            }
            layoutManager.canScrollHorizontally() -> {
                findCenterView(layoutManager, getHorizontalHelper(layoutManager))
            }
            else -> {
                null
            }
        }
    }

    /**
     * Returns the position to settle on after a fling. Returns NO_POSITION when the layout manager
     * is not a ScrollVectorProvider, has no items, has no current view, or the fling covers zero items.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        val currentPosition = layoutManager.getPosition(currentView)
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        // If the vector for the last item points negative, the jump on that axis is negated. A
        // null vector gives NO_POSITION.
        val vectorForEnd = layoutManager.computeScrollVectorForPosition(itemCount - 1) ?: return RecyclerView.NO_POSITION
        val deltaJump = if (layoutManager.canScrollHorizontally()) {
            calculateFlingDistance(
                layoutManager, getHorizontalHelper(layoutManager),
                velocityX, 0
            )
        } else {
            0
        }

        var resultX = if (vectorForEnd.x < 0) -deltaJump else deltaJump

        val deltaJumpY = if (layoutManager.canScrollVertically()) {
            calculateFlingDistance(
                layoutManager, getVerticalHelper(layoutManager),
                0, velocityY
            )
        } else {
            0
        }

        var resultY = if (vectorForEnd.y < 0) -deltaJumpY else deltaJumpY
        // Only one axis counts: whenever canScrollVertically() holds, the vertical result replaces the horizontal
        // one.
        var delta = resultX
        if (layoutManager.canScrollVertically()) {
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
    private fun calculateFlingDistance(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper, velocityX: Int, velocityY: Int): Int {
        // Runs an unbounded fling from (0, 0) only to read where it would end.
        b.fling(0, 0, velocityX, velocityY,
            Int.MIN_VALUE, Int.MAX_VALUE,
            Int.MIN_VALUE, Int.MAX_VALUE)
        val distances = intArrayOf(b.finalX, b.finalY)

        // 获取平均每个View的尺寸
        var averageDistance = 1f
        // The average size spans from the lowest-positioned attached child to the highest. For
        // example, positions 2 to 5 covering 0 to 400 give 400 / 4 = 100.
        if (layoutManager.childCount != 0) {
            var firstView: View? = null
            var lastView: View? = null
            var minPosition = Int.MAX_VALUE
            var maxPosition = Int.MIN_VALUE
            for (i in 0 until layoutManager.childCount) {
                val child = layoutManager.getChildAt(i)
                val position = if (child != null) layoutManager.getPosition(child) else RecyclerView.NO_POSITION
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
                val minStart = Math.min(helper.getDecoratedStart(firstView), helper.getDecoratedStart(lastView))
                val maxEnd = Math.max(helper.getDecoratedEnd(firstView), helper.getDecoratedEnd(lastView))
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

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // The cached helper is reused only while its layoutManager is the same layout manager; otherwise a new
        // one is built.
        if (horizontalHelper == null || horizontalHelper?.layoutManager != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null || verticalHelper?.layoutManager != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    companion object {
        /**
         * 找到起始位置距离 helper 参考位置最近的那个子View。
         */
        private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
            val childCount = layoutManager.childCount
            // No child case
            if (childCount == 0) {
                return null
            }
            var closestChild: View? = null
            // Distance is measured from getDecoratedStart(child), matching the offset used in calculateDistanceToFinalSnap. On a tie the
            // earlier child stays, because only a strictly smaller distance replaces it.
            val center = helper.getStartAfterPadding()
            var absClosest = Integer.MAX_VALUE
            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i)
                val childCenter = helper.getDecoratedStart(child)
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
