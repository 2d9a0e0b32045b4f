/*
 * Click handler for a gallery item's check box; only kind 1 acts, and any other kind ignores the
 * click.
 */
package app.retain.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalneren.cleanup.db.entity.SavePicEntity

/**
 * Kind 1: the check box of a gallery item flips the item's selection, redraws the item's row
 * through onNotify and tells the group's listener.
 */
class GalleryCheckAction(
    private val media: SavePicEntity,
    private val listener: GroupCallback?,
    private val position: Int,
    private val onNotify: (Any) -> Unit,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                // The flip comes first, so onNotify and the listener both see the new selection
                // state.
                media.isSelected = !media.isSelected
                onNotify(v)
                listener?.onSelectChanged(media)
            }
        }
    }
}
