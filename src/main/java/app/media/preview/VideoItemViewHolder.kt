/*
 * Holds a video page's player, cover and selection row as lazy views. VideoDetailAdapter hides the
 * player on bind, and VideoPlayerListener attaches the player and reveals it.
 */
package app.media.preview

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.q_2
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class VideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val playerView: PlayerView by q_2.C(itemView, 7) as Lazy<PlayerView>

    val coverImage: AppCompatImageView by q_2.C(itemView, 8) as Lazy<AppCompatImageView>

    val selectionLayout: LinearLayoutCompat by q_2.C(itemView, 6) as Lazy<LinearLayoutCompat>
}
