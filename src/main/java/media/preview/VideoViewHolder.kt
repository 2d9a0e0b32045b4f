/*
 * Holds one video cell's views and its playback state: the video sizes, the MediaPlayer, the
 * prepared flag and the Surface. VideoAdapter and the three video listeners share this state.
 * updateTransform scales the TextureView so the picture keeps its aspect ratio, fills the view and
 * crops the overflow.
 */
package media.preview

import android.graphics.Matrix
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.q_2
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.math.RoundingMode

class VideoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val textureView = q_2.C(itemView, 20)
    private val coverView = q_2.C(itemView, 21)

    /**
     * 原始视频宽度
     */
    var videoWidth = DEFAULT_VALUE
    /**
     * 原始视频高度
     */
    var videoHeight = DEFAULT_VALUE
    /**
     * 视频播放器是否准备好
     */
    var prepared = false
    /**
     * 视频播放器
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * 实际用户播放的 Surface
     */
    var surface: Surface? = null

    fun getCoverView(): AppCompatImageView {
        return coverView.value as AppCompatImageView
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * TextureView 的真实尺寸，在 onSurfaceTextureAvailable 和 onSurfaceTextureSizeChanged 回调里面
         * TextureView 默认会把画面拉伸填满整个 view，导致画面变形。
         * 此方法的作用就是修改 textureView 的 transform
         * 使画面按原始宽高比填充
         * @param viewWidth TextureView 的宽度
         * @param viewHeight TextureView 的高度
         */
        fun updateTransform(holder: VideoViewHolder, viewWidth: Int, viewHeight: Int) {
            // Any zero, such as unread sizes or a view not yet laid out, leaves the transform
            // unchanged; this also keeps the divisions below from dividing by zero.
            if (holder.videoWidth == DEFAULT_VALUE
                || holder.videoHeight == DEFAULT_VALUE
                || viewWidth == DEFAULT_VALUE
                || viewHeight == DEFAULT_VALUE) {
                return
            }
            val viewWidthB = BigDecimal(viewWidth)
            val viewHeightB = BigDecimal(viewHeight)
            val videoWidthB = BigDecimal(holder.videoWidth)
            val videoHeightB = BigDecimal(holder.videoHeight)
            // Ratios are rounded half up to four decimals. A 1920x1080 video in a 1080x1080 view
            // gives videoRatio 1.7778 and viewRatio 1.0000.
            val videoRatio = videoWidthB.divide(videoHeightB, 4, RoundingMode.HALF_UP).toFloat()
            val viewRatio = viewWidthB.divide(viewHeightB, 4, RoundingMode.HALF_UP).toFloat()
            val transform = Matrix()
            var sx = 1f
            var sy = 1f
            // In that example sx becomes 1.7778 and sy stays 1; a 1080x1920 video would instead
            // get sy = 1 / 0.5625 = 1.7778.
            if (videoRatio > viewRatio) {
                // 视频的宽高比大于 TextureView 的宽高比
                // 说明视频比较宽，需要放大宽度
                sx = videoRatio / viewRatio
            } else {
                // 视频的宽高比不大于 TextureView 的宽高比
                // 说明视频比较高，需要放大高度
                sy = viewRatio / videoRatio
            }
            // The pivot is the view's center to one decimal, 540.0 for 1080 or 540.5 for 1081, so
            // the overflow is cut evenly from both edges.
            transform.setScale(sx, sy, viewWidthB.divide(BigDecimal(2), 1, RoundingMode.HALF_UP).toFloat(), viewHeightB.divide(BigDecimal(2), 1, RoundingMode.HALF_UP).toFloat())
            val textureView = holder.textureView.value as TextureView
            textureView.setTransform(transform)
        }
    }

}
