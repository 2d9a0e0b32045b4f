/*
 * Spaces the day cards in two columns. A card in column 0 gets a 3dp right inset, a card in column
 * 1 gets a 3dp left inset, and both get twice that at the bottom. Any other holder, such as a
 * month header, gets no inset at all. If 3dp converts to 6px, the insets are 6px at the side and
 * 12px at the bottom.
 */
package app.flower

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util5.AppUtils

class FlowerItemDecoration(val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val holder = parent.getChildViewHolder(view)
        if (holder is FlowerDayViewHolder) {
            val offset = AppUtils.dpToPx(recyclerView.context, 3f)
            val doubleOffset = offset * 2
            val left = if (holder.column == 0) 0 else offset
            val right = if (holder.column == 0) offset else 0
            outRect.set(left, 0, right, doubleOffset)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

}
