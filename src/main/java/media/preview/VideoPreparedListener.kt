/*
 * Marks the holder prepared and starts playback. It attaches the surface only if
 * VideoSurfaceListener already stored one; otherwise that listener attaches it later.
 */
package media.preview

import android.media.MediaPlayer

class VideoPreparedListener(
    private val holder: VideoViewHolder,
    private val player: MediaPlayer
): MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        holder.prepared = true
        // 判断是否获取到了 SurfaceTexture
        val surface = holder.surface
        if (surface != null) {
            holder.getCoverView().alpha = 0f
            player.setSurface(surface)
        }
        // 播放视频
        player.start()
    }

}
