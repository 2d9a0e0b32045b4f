/*
 * Holds one image item: its view is the binding's image cast to AppCompatImageView, and adapter
 * returns owner.
 */
package album.synthesize

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import binding.common.AlbumSynthesizeDetailImageBinding

class ImageViewHolder(val owner: AlbumSynthesizeDetailAdapter, itemView: AlbumSynthesizeDetailImageBinding) : RecyclerView.ViewHolder(itemView.image as AppCompatImageView) {
    val adapter: AlbumSynthesizeDetailAdapter
        get() = owner

}
