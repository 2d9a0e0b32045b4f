/*
 * Item holder whose thumbnail value GalleryImageAdapter casts to AppCompatImageView when binding.
 */
package media.preview

import android.view.View
import androidx.fragment.app.q_2
import androidx.recyclerview.widget.RecyclerView

class GalleryImageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val thumbnail = q_2.C(itemView, 19)

}
