/*
 * Ties a holder's player to its TextureView's surface and rescales the picture whenever the view
 * size is known or changes.
 */
package media.preview

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

class VideoSurfaceListener(
    private val holder: VideoViewHolder
): TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        VideoViewHolder.updateTransform(holder, width, height)

        // The Surface is kept on the holder for VideoPreparedListener to attach; if the player is
        // already prepared, it is attached here and the cover is hidden.
        val surface = Surface(surface)
        holder.surface = surface
        if (holder.prepared) {
            holder.getCoverView().alpha = 0f
            holder.mediaPlayer?.setSurface(surface)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        VideoViewHolder.updateTransform(holder, width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // The player is released, and returning true lets the TextureView free its texture, so the
        // holder stays unprepared until it is bound again.
        holder.mediaPlayer?.release()
        holder.mediaPlayer = null
        holder.prepared = false
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

}
