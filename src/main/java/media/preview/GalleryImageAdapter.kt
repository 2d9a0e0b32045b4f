/*
 * Shows a capped list of media items as image cells: getItemCount limits the count to maxCount,
 * onCreateViewHolder inflates the gallery image layout into a GalleryImageViewHolder, and
 * onBindViewHolder has Glide load each item's uri into that holder's thumbnail, center-cropped.
 */
package media.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.TrackingAdapter as BaseRecyclerAdapter
import com.bumptech.glide.Glide
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R

class GalleryImageAdapter(
    private val maxCount: Int,
    pics: MutableList<MediaInfo>
): BaseRecyclerAdapter() {

    /**
     * This is the caller's own list object, not a copy, so later edits to it change what is
     * counted and bound.
     */
    val items = pics

    override fun getItemCount(): Int {
        // With maxCount 3, five items give a count of 3 and two items give 2.
        return if (items.size <= maxCount) {
            items.size
        } else maxCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as GalleryImageViewHolder
        super.onBindViewHolder(holder, position)
        val mediaInfo = items[position]
        val uri = mediaInfo.uri
        val ivThumbnail = holder.thumbnail.value as AppCompatImageView
        Glide.with(holder.itemView.context)
            .load(uri)
            .centerCrop()
            .into(ivThumbnail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_home_gallery_image_item, parent, false)
        return GalleryImageViewHolder(itemView)
    }

}
