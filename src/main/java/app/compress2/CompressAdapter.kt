/*
 * RecyclerView adapter that shows each media item's thumbnail and an estimated space saving, and
 * reports taps through the onItemClick callback given at construction. submitList replaces the
 * whole backing list and redraws every row. onCreateViewHolder inflates and checks the row views,
 * and onBindViewHolder fills them and wires the click.
 */
package app.compress2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.util3.MediaUtils
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import viewbinding.FolderPopupBinding
import util.ViewUtils

/**
 * 压缩Adapter
 */
class CompressAdapter(
    val onItemClick: (position: Int, entity: MediaInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows. Callers should change it only through submitList so the adapter
     * is notified.
     */
    val items = ArrayList<MediaInfo>()

    /**
     * Clears before adding, so the passed list fully replaces the old content. An empty list
     * leaves no rows.
     */
    fun submitList(dataList: List<MediaInfo>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CompressViewHolder
        if (holder !is CompressViewHolder || position < 0 || position >= items.size)
            return
        val mediaInfo = items[position]
        with(holder.binding) {
            val context = holder.binding.root.context
            // 图片加载
            Glide.with(context).load(mediaInfo.uri).into(firstView as ShapeableImageView)
            // 预计可省空间
            val savedBytes = mediaInfo.size / 2
            // The estimate is half the file size by integer division, so a 3,000,001-byte file
            // shows 1,500,000 bytes, formatted.
            val formattedSize = MediaUtils.formatFileSize(savedBytes)
            (secondView as AppCompatTextView).text =
                context.getString(R.string.str_save_size, formattedSize)
            // 点击事件
            ViewUtils.setOnClick(holder.binding.root) {
                // The position and item are captured at bind time. Because submitList redraws all
                // rows, each row is rebound with its current position.
                holder.adapter.onItemClick(position, mediaInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_compress_normal,
            parent, false
        )
        // missingId always holds the ID being looked up, so the exception names the first required
        // view that was not found.
        var missingId = R.id.itemCompressIv
        val imageView = ViewBindings.findChildViewById(view, missingId) as ShapeableImageView?
        if (imageView != null) {
            missingId = R.id.itemCompressTvSize
            val sizeView = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
            if (sizeView != null) {
                // The binding is built from the root layout, the thumbnail view and the size text
                // view found above.
                return CompressViewHolder(
                    this,
                    FolderPopupBinding(view as ConstraintLayout, imageView, sizeView, 9)
                )
            }
        }
        // Reached only when the inflated layout lacks one of the two required child views.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
