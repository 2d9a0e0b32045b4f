/*
 * Swaps the video for a still: on MEDIA_INFO_VIDEO_NOT_PLAYING it stops the player, makes the
 * cover opaque and loads the item's uri into it with Glide. Other info codes return false, leaving
 * them unhandled.
 */
package media.preview

import android.media.MediaPlayer
import com.bumptech.glide.Glide
import com.media.picker.bean.MediaInfo

class VideoInfoListener(
    private val holder: VideoViewHolder,
    private val mediaInfo: MediaInfo
): MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_NOT_PLAYING) {
            mp.stop()
            holder.getCoverView().alpha = 1f
            Glide.with(holder.itemView.context).load(mediaInfo.uri).into(holder.getCoverView())
            return true
        }
        return false
    }

}
