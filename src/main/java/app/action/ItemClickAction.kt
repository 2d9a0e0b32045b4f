/*
 * Kind 2 resets the retain detail view's current item when another holder, or none, becomes
 * active: thumbnail shown, player view hidden and detached, playback stopped through the view
 * model, current cleared.
 */
package app.action

import androidx.recyclerview.widget.RecyclerView
import app.retain.ui.RetainDetailViewModel
import com.zalneren.cleanup.business.detail.retain.RetainDetailView

/**
 * Kind 2: a group of the retain detail page turned to another page. The video shown so far goes
 * back to its thumbnail and the player stops; a video page plays once it is tapped.
 */
class ItemClickAction(private val kind: Int, private val target: Any) : (Int, RecyclerView.ViewHolder?) -> Unit {
    override fun invoke(position: Int, holder: RecyclerView.ViewHolder?) {
        when (kind) {
            2 -> {
                val view = target as RetainDetailView
                val current = view.itemAdapter
                // Passing the current holder itself does nothing, so re-selecting the playing item
                // leaves it running; null, as the scroll listener passes, always resets.
                if (current != null && current != holder) {
                    current.getThumbnail().alpha = 1f
                    current.getPlayerView().alpha = 0f
                    current.getPlayerView().player = null
                    (view.getViewModel() as RetainDetailViewModel?)?.requests?.stop()
                    view.itemAdapter = null
                }
            }
        }
    }
}
