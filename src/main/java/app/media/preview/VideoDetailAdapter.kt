/*
 * Adapts a list of videos to detail pages, inflating one video layout per page and loading each
 * cover from its uri with Glide.
 */
package app.media.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import app.base.TrackingAdapter as MediaAdapter

public class VideoDetailAdapter(medias: ArrayList<MediaInfo>) : MediaAdapter() {

    public val medias: List<MediaInfo> = medias

    public fun findHolderAt(position: Int): VideoItemViewHolder? {
        // Scans the base class's holders for the one bound at this adapter position and returns
        // null if none matches. Every holder must be a VideoItemViewHolder, or the cast throws.
        return holders.firstOrNull { (it as VideoItemViewHolder).bindingAdapterPosition == position } as VideoItemViewHolder?
    }

    override fun getItemCount(): Int = medias.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_media_detail_video_item, parent, false)
        return VideoItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as VideoItemViewHolder
        super.onBindViewHolder(holder, position)
        val media = medias[position]
        // The player is hidden on each bind so that a reused holder shows only the cover.
        // VideoPlayerListener makes the player visible once playback starts.
        holder.playerView.alpha = 0.0f
        holder.selectionLayout.visibility = if (media.compressed) View.VISIBLE else View.GONE
        Glide.with(holder.itemView.context).load(media.uri).into(holder.coverImage)
    }
}
