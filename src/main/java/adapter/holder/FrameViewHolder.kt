/*
 * Holds an image-row view binding for a RecyclerView, passing the binding's root view to the base
 * class as the row's item view.
 */
package adapter.holder

import androidx.recyclerview.widget.RecyclerView
import databinding.AlbumSynthesizeDetailImageBinding

internal class FrameViewHolder(private val bind: AlbumSynthesizeDetailImageBinding) :
    RecyclerView.ViewHolder(bind.root) {
}
