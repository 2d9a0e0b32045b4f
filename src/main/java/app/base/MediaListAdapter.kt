/*
 * Holds its own items list: setItems and submitList replace it wholesale and redraw everything.
 * bindItem binds a MediaConfig holder, then sets a row tap that reports the item and a selector
 * tap that flips and reports its check state.
 */
package app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import mediabase.MediaActionListener
import mediabase.MediaConfig

/**
 * Media list whose cells report taps and check changes to [listener]. bindItem binds the cell at
 * position: a tap on it opens the item, a tap on its selector flips the item's check state.
 */
abstract class MediaListAdapter : BaseHolderAdapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<MediaInfo>()
    var listener: MediaActionListener? = null

    fun setItems(list: List<MediaInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun submitList(list: List<MediaInfo>) = setItems(list)

    /**
     * Rebinds the cells so each shows its item's current check state.
     */
    fun refreshSelection() = notifyItemRangeChanged(0, itemCount)

    fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val media = items[position]
        (holder as? MediaConfig)?.bind(media)
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position, media)
        }
        holder.itemView.findViewById<View>(R.id.media_selector)?.setOnClickListener {
            media.checked = !media.checked
            // The selector's selected state is updated directly, so the tap shows without a
            // rebind; refreshSelection is for changes made elsewhere.
            it.isSelected = media.checked
            listener?.onSelectChanged(position, media, media.checked)
        }
    }
}
