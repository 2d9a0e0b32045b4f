/*
 * Holds one gallery row: image and shade views resolve lazily, and bindEntity mirrors isSelected
 * onto the action view and shade.
 */
package app.retain.ui

import android.view.View
import android.widget.Checkable
import com.zalneren.cleanup.db.entity.SavePicEntity

class GalleryItemViewHolder(itemView: View) : MediaItemHolder(itemView) {

    val imageView: Lazy<*> = androidx.fragment.app.q_2.C(itemView, 17)

    val shade: Lazy<*> = androidx.fragment.app.q_2.C(itemView, 18)

    override fun bindEntity(media: SavePicEntity) {
        getActionView().let {
            // Checkable views get setChecked; others fall back to setSelected.
            if (it is Checkable)
                (it as Checkable).setChecked(media.isSelected)
            else
                it.setSelected(media.isSelected)
        }
        (shade.value as View).alpha = if (media.isSelected) 1.0f else 0.0f
    }
}
