/*
 * Holds the views of a video detail page: a player view, an info bar and a thumbnail image.
 * MediaDetailAdapter hides the info bar, makes the player transparent and loads the preview into
 * the thumbnail.
 */
package app.retain.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

class VideoItemHolder(
    itemView: View
): RecyclerView.ViewHolder(itemView) {

    val player = androidx.fragment.app.q_2.C(itemView, 15)

    fun getPlayerView() = player.value as PlayerView

    val infoBar = androidx.fragment.app.q_2.C(itemView, 14)

    @JvmField
    val thumbnail = androidx.fragment.app.q_2.C(itemView, 16)

    fun getThumbnail() = thumbnail.value as AppCompatImageView
}
