/*
 * Binds one saved-picture entity to a recycler view holder.
 */
package app.retain.ui

import androidx.recyclerview.widget.RecyclerView
import com.zalneren.cleanup.db.entity.SavePicEntity

interface MediaListener {
    fun bindMedia(media: SavePicEntity, item: RecyclerView.ViewHolder)
}
