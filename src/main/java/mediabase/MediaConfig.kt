/*
 * Holds one media cell and shows its check state when bound; subclasses may extend bind.
 */
package mediabase

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R

/**
 * Holder of one media cell; bind shows the media's check state on its selector, if the cell has
 * one.
 */
open class MediaConfig(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(media: MediaInfo) {
        // The lookup runs on every bind, and the safe call skips a cell without
        // R.id.media_selector.
        itemView.findViewById<View>(R.id.media_selector)?.isSelected = media.checked
    }
}
