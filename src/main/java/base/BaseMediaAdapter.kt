/*
 * submitList replaces the list and redraws the whole grid with notifyDataSetChanged. Click
 * handlers capture index and item at bind time, and a selector tap writes checked on the MediaInfo
 * itself before the listener hears it.
 */
package base

import android.view.View
import app.base.BaseHolderAdapter
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import mediabase.MediaActionListener
import mediabase.MediaConfig

/**
 * Media grid whose cells report taps and check changes to [listener]. bindHolder binds the item
 * at index to a cell: a tap on it opens the item, a tap on its selector flips the check state.
 */
abstract class BaseMediaAdapter : BaseHolderAdapter<MediaConfig>() {
    val items = ArrayList<MediaInfo>()
    var listener: MediaActionListener? = null

    fun submitList(list: List<MediaInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    open fun bindHolder(holder: MediaConfig, index: Int) {
        val media = items[index]
        holder.bind(media)
        holder.itemView.setOnClickListener {
            listener?.onItemClick(index, media)
        }
        // The selector is optional, so a cell without media_selector gets only the item tap.
        // Selected state mirrors checked: a checked item tapped becomes unchecked and deselected.
        holder.itemView.findViewById<View>(R.id.media_selector)?.setOnClickListener {
            media.checked = !media.checked
            it.isSelected = media.checked
            listener?.onSelectChanged(index, media, media.checked)
        }
    }
}
