/*
 * Holder for the header row that keeps the adapter whose header values it displays, along with the
 * row's binding.
 */
package app.repeat

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainBinding

class RepeatHeaderViewHolder(
    val adapter: RepeatAdapter,
    val viewBinding: MainBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
