package androidx.recyclerview.widget

import com.pellenor.manager.charging.flower.FlowerHistoryActivity

/**
 * Kind 1: the flower calendar loads the month before the last one shown once the list is
 * scrolled to its end.
 */
class l_2(private val kind: Int, private val target: Any) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> {
                val activity = target as FlowerHistoryActivity
                if (activity.viewReady && !recyclerView.canScrollVertically(1)) {
                    activity.viewReady = false
                    activity.loadMonth()
                }
            }
        }
    }
}
