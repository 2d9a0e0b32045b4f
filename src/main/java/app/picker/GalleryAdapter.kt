/*
 * Runs a RecyclerView in one of two fixed modes chosen by the constructor. The no-argument form
 * lists the currently selected images from MediaSelection as thumbnails with a delete button, and
 * the FolderPopupWindow form lists that window's folders. The mode is stored in viewType and
 * drives item count, view creation and binding alike, instead of RecyclerView's per-item view
 * type. Clicks in both modes go through ItemClickListener2: delete taps call the callback stored
 * in source, and folder taps dismiss the window and report the chosen folder. View holders are
 * built by hand, looking up each child view by id.
 */
package app.picker

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CompressViewBinding
import app.binding.FolderPopupBinding
import app.picker.select.BindingViewHolder
import app.picker.select.FolderPopupWindow
import app.picker.selection.MediaSelection
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder

class GalleryAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-wide mode: 0 for the selected-images list and 1 for folders. Only the secondary
     * constructor sets it to 1.
     */
    var viewType: Int = 0
        private set

    // viewType 0: click callback (ImageMedia, position); viewType 1: the owning FolderPopupWindow
    var source: Any? = null

    /**
     * Pairs mode 1 with the popup; source must then be a FolderPopupWindow, because item count and
     * binding cast it unconditionally.
     */
    constructor(folderWindow: FolderPopupWindow?) : this() {
        this.viewType = 1;
        this.source = folderWindow
    }

    /**
     * Mode 0 counts MediaSelection.selectedMedia; mode 1 counts the window's folders, or 0 while
     * that list is null.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                MediaSelection.selectedMedia.size
            }

            else -> {
                (source as FolderPopupWindow).folders?.size ?: 0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val itemHolder = holder as ImageViewHolder
                // Every selected entry must be an ImageMedia here, or the cast throws.
                val media = MediaSelection.selectedMedia[position] as ImageMedia
                drawGallery_Item(itemHolder, media, position)
            }

            else -> {
                val folderHolder = holder as BindingViewHolder
                val window = source as FolderPopupWindow
                val list = window.folders
                // A null folder list leaves the holder unbound.
                list ?: return
                val folder = list[position] as MediaFolder
                val context = folderHolder.itemView.context
                Glide.with(context)
                    .load(folder.cover)
                    .centerCrop()
                    .into(folderHolder.binding.thumbnail as AppCompatImageView)
                (folderHolder.binding.name as AppCompatTextView).setText(folder.getName(context))
                (folderHolder.binding.count as AppCompatTextView)
                    .setText(context.resources.getString(R.string.mp_string_media_count, folder.count))
                // Passes the whole list plus the position, so the click handler can look up the
                // folder after dismissing the window.
                folderHolder.itemView.setOnClickListener(ItemClickListener2(window, list, position, 1))
            }
        }
    }

    /**
     * Shows the delete button, loads the thumbnail and wires the delete click, which hands the
     * media and its bound position to the source callback through ItemClickListener2 kind 0.
     */
    private fun drawGallery_Item(holder: ImageViewHolder, media: ImageMedia, position: Int) {
        val binding = holder.binding
        (binding.delete as ImageView).setVisibility(0)

        // From API 29 the image is loaded by its content URI; below that it is loaded by its file
        // path.
        val requestBuilder =
            if (Build.VERSION.SDK_INT >= 29) {
                getBinderFactory(holder).asBitmap().load(media.uri)
            } else {
                getBinderFactory(holder).asBitmap().load(media.path)
            }

        val image = binding.image as ShapeableImageView
        // Decodes the image at the view's current size and center-crops it into the view.
        requestBuilder
            .override(image.width, image.height)
            .centerCrop()
            .into(image)

        (binding.delete as ImageView).setOnClickListener(
            ItemClickListener2(
                holder.adapter,
                media,
                position,
                0
            )
        )
    }

    private fun getBinderFactory(holder: ImageViewHolder): RequestManager {
        return Glide.with(holder.itemView.context)
    }

    /**
     * The itemViewType argument is ignored, and the adapter mode alone picks the layout. missingId
     * is updated before each lookup, so the exception names the first child view that is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_select_gallery_item, parent, false)
                var missingId = R.id.delete
                val delete = ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (delete != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById(view, missingId) as ShapeableImageView?
                    if (image != null) {
                        val layoutSelectGalleryItemBinding =
                            FolderPopupBinding(view as ConstraintLayout, delete, image, 4)
                        return ImageViewHolder(this, layoutSelectGalleryItemBinding)
                    }
                }
                val message = "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                throw NullPointerException(message)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_media_folder_item, parent, false)
                // Folder rows need count, arrow, name and thumbnail views, checked in that order.
                var missingId = R.id.count
                val count = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                if (count != null) {
                    missingId = R.id.iv_arrow
                    val ivArrow = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                    if (ivArrow != null) {
                        missingId = R.id.name
                        val name = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                        if (name != null) {
                            missingId = R.id.thumbnail
                            val thumbnail = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                            if (thumbnail != null) {
                                return BindingViewHolder(
                                    CompressViewBinding(
                                        view as ConstraintLayout,
                                        count,
                                        ivArrow,
                                        name,
                                        thumbnail,
                                        4
                                    )
                                )
                            }
                        }
                    }
                }
                val message = "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                throw NullPointerException(message)
            }
        }
    }


}
