/*
 * Pager adapter for a group's media that shows every item as an image page when viewType is 0, and
 * as a video page otherwise. The type is fixed per adapter, so onCreateViewHolder ignores its type
 * argument and every holder matches that type. Each bind casts the holder, lets BaseMediaAdapter
 * attach the click handler, then loads the item's uri with Glide.
 */
package app.retain.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalneren.cleanup.R

class MediaDetailAdapter(val viewType: Int) : BaseMediaAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {
                holder as ImageItemHolder
                super.onBindViewHolder(holder, position)
                val entity = items.get(position)

                val d = holder.thumbnail.value

                Glide.with(holder.itemView.context)
                    .load(entity.uri)
                    .into(d as AppCompatImageView)
            }

            else -> {
                holder as VideoItemHolder
                super.onBindViewHolder(holder, position)
                val entity = items.get(position)

                (holder.infoBar.value as LinearLayoutCompat).let {
                    it.visibility = View.GONE
                }

                (holder.getPlayerView()).apply {

                    setAlpha(0f)

                }

                (Glide.with(holder.itemView.context)
                    .load(entity.uri)
                    .into(holder.getThumbnail()))
            }
        }
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        index: Int
    ): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0->{
                ImageItemHolder(
                    LayoutInflater.from(group.context)
                        .inflate(R.layout.layout_retain_media_detail_image_item, group, false)
                )
            }
            else-> {
                VideoItemHolder(
                    LayoutInflater.from(group.context)
                        .inflate(R.layout.layout_retain_media_detail_video_item, group, false)
                )
            }
        }

    }
}
