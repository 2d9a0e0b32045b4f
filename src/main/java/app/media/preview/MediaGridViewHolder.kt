/*
 * Holds a grid cell's thumbnail and size views as lazy delegates, resolved on first access and
 * then reused.
 */
package app.media.preview

import android.view.View
import androidx.fragment.app.q_2
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class MediaGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val thumbnailView: View by q_2.C(itemView, 5) as Lazy<View>

    val sizeView: View by q_2.C(itemView, 4) as Lazy<View>
}
