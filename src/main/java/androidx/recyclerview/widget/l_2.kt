/*
 * Scroll listener for two pages, chosen by kind, with target cast to that page. Kind 1 asks for
 * another month at the list's bottom; kind 2 stops the retain detail view's playing item once its
 * row leaves the screen.
 */
package androidx.recyclerview.widget

import app.action.ItemClickAction
import com.pellenor.manager.charging.flower.FlowerHistoryActivity
import com.zalneren.cleanup.business.detail.retain.RetainDetailView

/**
 * Kind 1: the flower calendar loads the month before the last one shown once the list is
 * scrolled to its end. Kind 2: on the retain detail list, a playing video whose page has scrolled out
 * of sight stops and shows its thumbnail again.
 */
class l_2(private val kind: Int, private val target: Any) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> {
                val activity = target as FlowerHistoryActivity
                // canScrollVertically(1) is false at the bottom; clearing viewReady before
                // loadMonth keeps repeated scroll events from loading twice.
                if (activity.viewReady && !recyclerView.canScrollVertically(1)) {
                    activity.viewReady = false
                    activity.loadMonth()
                }
            }
            2 -> {
                val view = target as RetainDetailView
                val holder = view.itemAdapter
                // getGlobalVisibleRect returns false when no part of the row is visible on screen.
                if (holder != null && !holder.itemView.getGlobalVisibleRect(android.graphics.Rect())) {
                    ItemClickAction(2, view).invoke(-1, null)
                }
            }
        }
    }
}
