/*
 * Adapter that shows each MediaInfo in items as an image page, loading its uri with Glide. items
 * must be set before the adapter is queried, since it is lateinit, and context must be non-null
 * before any bind with a uri. activity is an alias that reads and writes the same context field.
 */
package album.synthesize

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import binding.common.AlbumSynthesizeDetailImageBinding
import com.bumptech.glide.Glide
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R

class AlbumSynthesizeDetailAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context? = null
    lateinit var items: List<MediaInfo>

    var activity: Context?
        get() = context
        set(value) {
            context = value
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ImageViewHolder
        // Items and context are read through the holder's adapter reference rather than this.
        val adapter = viewHolder.adapter
        val uri = adapter.items[position].uri
        // Items with a null uri skip loading, so no Glide request is made for them.
        if (uri != null) {
            val context = adapter.context!!
            Glide.with(context).load(uri).into(viewHolder.itemView.rootView as ImageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_album_synthesize_detail_image, parent, false
        ) ?: throw NullPointerException("rootView")
        val inflate = view as AppCompatImageView
        val albumBinding = AlbumSynthesizeDetailImageBinding(inflate, inflate, 5)
        return ImageViewHolder(this, albumBinding)
    }

}
