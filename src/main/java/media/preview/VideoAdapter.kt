/*
 * Binds a capped list of media items to muted, looping video cells. Each bind reads the video's
 * size into the VideoViewHolder and attaches a VideoSurfaceListener. It then replaces the holder's
 * MediaPlayer with a new one that prepares asynchronously. VideoPreparedListener starts playback,
 * and the surface is attached by whichever of that listener and VideoSurfaceListener runs second.
 */
package media.preview

import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.TextureView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.TrackingAdapter as BaseRecyclerAdapter
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R

class VideoAdapter(
    private val maxCount: Int,
    pics: MutableList<MediaInfo>
): BaseRecyclerAdapter() {

    val items = pics

    /**
     * Keeps only the video holders from the base adapter's holders collection.
     */
    val viewHolders: List<VideoViewHolder>
        get() = holders.filterIsInstance<VideoViewHolder>()

    override fun getItemCount(): Int {
        return if (items.size <= maxCount) {
            items.size
        } else maxCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as VideoViewHolder
        super.onBindViewHolder(holder, position)
        val mediaInfo = items[position]
        val uri = mediaInfo.uri

        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(holder.itemView.context, uri)
            val width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            // Sizes are set only when all three keys return a value; otherwise the holder keeps
            // the sizes it already had, and updateTransform skips them while they are 0.
            if (width != null && height != null && rotation != null) {
                val videoRotation = rotation.toInt()
                // A quarter-turned video is stored with swapped axes, so a 1920x1080 stream with
                // rotation 90 becomes width 1080 and height 1920.
                if (videoRotation == 90 || videoRotation == 270) {
                    holder.videoWidth = height.toInt()
                    holder.videoHeight = width.toInt()
                } else {
                    holder.videoWidth = width.toInt()
                    holder.videoHeight = height.toInt()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaMetadataRetriever.release()
        }

        val textureView = holder.textureView.value as TextureView
        textureView.surfaceTextureListener = VideoSurfaceListener(holder)

        kotlin.runCatching {
            // This clears the state the previous binding left, so the new player counts as
            // unprepared until its own prepared callback runs.
            holder.prepared = false
            // 释放上一个
            holder.mediaPlayer?.release()
            holder.mediaPlayer = null
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            mediaPlayer.setVolume(0f, 0f)
            mediaPlayer.isLooping = true
            // Returning true marks every error as handled, so MediaPlayer does not go on to its
            // completion callback.
            mediaPlayer.setOnErrorListener { mediaPlayer, i, i2 ->
                true
            }

            mediaPlayer.setOnPreparedListener(VideoPreparedListener(holder, mediaPlayer))
            mediaPlayer.setOnInfoListener(VideoInfoListener(holder, mediaInfo))
            // The player is stored before setDataSource so the surface listener can reach it.
            // runCatching catches and drops any exception from this setup or from prepareAsync.
            holder.mediaPlayer = mediaPlayer
            mediaPlayer.setDataSource(holder.itemView.context, mediaInfo.uri)
            holder.mediaPlayer?.prepareAsync()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_home_gallery_video_item, parent, false)
        return VideoViewHolder(itemView)
    }

}
