/*
 * One RecyclerView adapter serving four page or row kinds. kind picks the layout when holders are
 * made and decides how each item is bound. Every item is cast to the type its kind expects.
 */
package app.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.flower.ActionClickListener
import com.bumptech.glide.Glide
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import storage.media.SortOption

/**
 * kind picks the page or row: 0 preview pages of picked images, 1 text rows, 2 detail pages of
 * media, 3 sort options where a tap selects one. items is the caller's list itself, not a copy.
 */
@Suppress("UNCHECKED_CAST")
class MultiTypeAdapter(val kind: Int = 1, items: MutableList<out Any?> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The unchecked cast shares the caller's list. Changes the caller makes reach the adapter but
     * need a notify call to show.
     */
    val items: MutableList<Any?> = items as MutableList<Any?>

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kind 1 and any unknown kind use the text row.
        val layout = when (kind) {
            0 -> com.media.picker.R.layout.layout_preview_item
            2 -> R.layout.layout_media_detail_image_item
            3 -> R.layout.item_sort_type_layout
            else -> R.layout.item_adapter_text_layout
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // A bare holder; views are looked up again on each bind.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (kind) {
            0 -> {
                // Kinds 0 and 2 need MediaInfo items; any other item type throws
                // ClassCastException.
                val media = items[position] as MediaInfo
                Glide.with(view).load(media.uri).into(view.findViewById<ImageView>(com.media.picker.R.id.photoView))
            }

            2 -> {
                val media = items[position] as MediaInfo
                Glide.with(view).load(media.uri).into(view.findViewById<ImageView>(R.id.image))
            }

            3 -> {
                val option = items[position] as SortOption
                view.findViewById<TextView>(R.id.tvSortTypeInfo).text = option.sortInfo
                view.findViewById<View>(R.id.ivSelector).isSelected = option.selected
                // Row taps go to ActionClickListener, with this adapter and the tapped option.
                view.setOnClickListener(ActionClickListener(3, this, option))
            }

            else -> view.findViewById<TextView>(R.id.text).text = items[position].toString()
        }
    }
}
