/*
 * Binds MediaInfo items for a debug RecyclerView using one of two layouts, picked once by the
 * constructor's viewType rather than per item. Type 0 uses ThumbnailViewHolder and a plain
 * centre-cropped image. Any other type uses MediaItemViewHolder, shows its selection mask for
 * checked items and loads a 56 dp image into its badge view.
 */
package app.debugtools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.MediaListAdapter
import app.media.preview.MediaItemViewHolder
import app.util5.AppUtils
import com.bumptech.glide.Glide
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R

class MediaGalleryAdapter(val viewType: Int) : MediaListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The per-position viewType argument is ignored, so every row gets the layout chosen at
        // construction.
        return when (this.viewType) {
            0 -> ThumbnailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_test_media_gallery_item, parent, false))
            else -> MediaItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_meida_detail_gallery_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val h = holder as ThumbnailViewHolder

                // bindItem from MediaListAdapter runs before the image load. Items must be
                // MediaInfo, or the cast below throws.
                bindItem(h, position)

                val item = items[position] as MediaInfo

                Glide.with(h.itemView.context)
                        .load(item.uri)
                        .centerCrop()
                        .into(h.thumbnail.value as AppCompatImageView)
            }

            else -> {
                holder as MediaItemViewHolder

                bindItem(holder, position)

                val item = items[position] as MediaInfo

                // Alpha 1 shows the mask for a checked item and 0 hides it, so a recycled row
                // never keeps a stale mask.
                holder.selectedMask.alpha = if (item.checked) 1f else 0f

                Glide.with(holder.itemView.context)
                        .load(item.uri)
                        .centerCrop()
                        .override(AppUtils.dipToIntPx(56), AppUtils.dipToIntPx(56))
                        .into(holder.badgeView as AppCompatImageView)
            }
        }
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            else -> items.size
        }
    }
}
