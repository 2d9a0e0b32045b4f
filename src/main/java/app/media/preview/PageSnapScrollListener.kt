package app.media.preview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.retain.ui.GroupViewHolder
import callbacks.PagerSnapTarget
import com.zalneren.cleanup.business.detail.BaseMediaDetailView

class PageSnapScrollListener(val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    var horizontalHelper: OrientationHelper? = null
    var verticalHelper: OrientationHelper? = null   // 显式类型
    var pageTarget:SnapTarget?= null
    /**
     * Told the strip position that settled at the start edge, before the page target moves.
     */
    var onPageTargetUpdated: ((Int) -> Unit)? = null
    var snapPosition = -1
    var scrolled = false

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)
        // Only the transition to idle is handled. Drag and settling states are ignored.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        // An idle state with no onScrolled since the last one means nothing moved. The state is
        // cleared and no page change is attempted.
        if (!scrolled) {
            snapPosition = -1
            scrolled = false
            return
        }

        val lm = this.recyclerView.layoutManager
        // cp is -1 when the layout manager is not a LinearLayoutManager.
        val cp = if (lm is  LinearLayoutManager) lm.findFirstVisibleItemPosition() else -1
        val centerV: Number = rv.layoutManager?.let { lmm ->
            val view = lmm.findViewByPosition(cp)
            // One helper is cached for each branch of lmm.e(). A cached helper is rebuilt whenever
            // its layoutManager is not the current layout manager, so a replaced layout manager is never
            // measured with an old helper.
            if (lmm.canScrollVertically()) {
                // 使用 let 处理非空情况，else 处理 null 情况（创建新 helper）；LayoutManager 变化时也重新创建
                (horizontalHelper?.let { helper ->
                    if (helper.layoutManager != lmm) {
                        OrientationHelper.createVerticalHelper(lmm).also { horizontalHelper = it }
                    } else helper
                } ?: OrientationHelper.createVerticalHelper(lmm).also { horizontalHelper = it })
            } else {
                (verticalHelper?.let { helper ->
                    if (helper.layoutManager != lmm) {
                        OrientationHelper.createHorizontalHelper(lmm).also { verticalHelper = it }
                    } else helper
                } ?: OrientationHelper.createHorizontalHelper(lmm).also { verticalHelper = it })
            }.let { helper ->
                helper.getDecoratedStart(view) - helper.getStartAfterPadding()
            }
        } ?: 1f  // 最外层 elvis 操作符，兜底值 1f
        // The pager moves only when the position differs from snapPosition and the offset is
        // exactly zero.
        if (cp != snapPosition && centerV == 0) onPageTargetUpdated?.invoke(cp)
        if (cp != snapPosition && centerV == 0) pageTarget?.let { target ->
            val cp2 = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
            // pageTarget must be a PagerSnapTarget. Kind 0 needs a BaseMediaDetailView payload and
            // any other kind a GroupViewHolder; otherwise the casts throw ClassCastException.
            val snapTarget = target as PagerSnapTarget
            when (snapTarget.kind) {
                0 -> {
                    ((snapTarget.payload as BaseMediaDetailView).binding?.viewPager as ViewPager2?)?.setCurrentItem(cp2, true)
                }
                else -> {
                    (snapTarget.payload as  GroupViewHolder).getPager().setCurrentItem(cp2, true)
                }
            }
        }
        // Reset after every evaluated idle, so the next gesture starts clean.
        snapPosition = -1
        scrolled = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any movement arms the next idle check.
        scrolled = true
    }
}
