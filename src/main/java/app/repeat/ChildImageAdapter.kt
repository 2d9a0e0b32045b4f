/*
 * Shows a flat list of media items as images, loading each item's uri into a center-cropped image
 * view with Glide. Row views are inflated by hand, and the two required children are looked up one
 * at a time, so a missing child fails at creation with its resource name.
 */
package app.repeat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.MediaListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import app.databinding.FolderPopupBinding

class ChildImageAdapter : MediaListAdapter() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder below. The base-class
        // bindItem runs before the image load.
        val imageHolder = holder as ChildImageViewHolder
        bindItem(imageHolder, position)
        // The cast throws if the entry at this position is not a MediaInfo.
        val info = items[position] as MediaInfo
        (Glide.with(imageHolder.itemView.context)
            .load(info.uri)
            .centerCrop() as RequestBuilder<*>)
            .into(imageHolder.binding.imageView as ShapeableImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_child_img_show_layout, parent, false)
        // id is reassigned before each lookup so that, if a lookup returns null, the exception
        // below names the child that was missing.
        var id = R.id.ivImage
        val ivImage = ViewBindings.findChildViewById(view, id) as ShapeableImageView?
        if (ivImage != null) {
            id = R.id.media_selector
            val mediaSelector = ViewBindings.findChildViewById(view, id) as AppCompatImageView?
            if (mediaSelector != null) {
                val rootView = view as ConstraintLayout
                val binding: FolderPopupBinding =
                    FolderPopupBinding(rootView, ivImage, mediaSelector, 8);
                return ChildImageViewHolder(binding)
            }
        }
        // Reached only when one of the two lookups returns null.
        throw NullPointerException(
            java.lang.String.valueOf("Missing required view with ID: ").plus(
                view.resources.getResourceName(id)
            )
        );
    }

}
