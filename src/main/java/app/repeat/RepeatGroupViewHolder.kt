/*
 * Holder for a group row that keeps its owning adapter and binding, so listeners can map its
 * position back to a group.
 */
package app.repeat

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainBinding

class RepeatGroupViewHolder(
    val adapter: RepeatAdapter,
    val viewBinding: MainBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
