/*
 * Holds the two views of an image detail page. MediaDetailAdapter loads the image into thumbnail.
 */
package app.retain.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImageItemHolder(
    itemView: View
): RecyclerView.ViewHolder(itemView) {
    val thumbnail = androidx.fragment.app.q_2.C(itemView, 13)

    val badge = androidx.fragment.app.q_2.C(itemView, 12)
}
