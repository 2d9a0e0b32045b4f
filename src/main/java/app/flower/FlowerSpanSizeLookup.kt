/*
 * Gives day cards (view type 1) one span each; month headers, and any position when there is no
 * adapter, get two spans.
 */
package app.flower

import androidx.recyclerview.widget.GridLayoutManager
import com.pellenor.manager.charging.flower.FlowerHistoryActivity

class FlowerSpanSizeLookup(private val activity: FlowerHistoryActivity) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (activity.binding.recyclerView.adapter?.getItemViewType(position)) {
            1 -> 1
            else -> 2
        }
    }

}
