/*
 * Click callback bound to one adapter position and view holder; the clicked view itself is
 * ignored.
 */
package app.compress2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.retain.ui.BaseMediaAdapter
import com.zalneren.cleanup.db.entity.SavePicEntity
import app.retain.ui.MediaListener as SavePicItemHandler

class CompressItemClick(
    private val owner: BaseMediaAdapter,
    private val position: Int,
    private val viewHolder: RecyclerView.ViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val listener = owner.listener
        if (listener != null) {
            // The item at the captured position must be a SavePicEntity, and the listener a
            // SavePicItemHandler. Nothing happens when no listener is set.
            val item = owner.items[position] as SavePicEntity
            (listener as SavePicItemHandler).bindMedia(item, viewHolder)
        }
    }
}
