/*
 * Plays a local video inside its own set of controls. setMediaInfo loads the source into the
 * player and a preview image through Glide, and the preview covers the player view until playback
 * starts. init builds a PlayerEventListener2, attaches a kind-0 PlayerEventListener to it as
 * delegate and gives its player to playerView. The click and seek listeners all read and change
 * that same controller. init leaves the player stopped, so nothing plays until setMediaInfo runs.
 * toggleFullScreen flips a flag, swaps the button icon and animates two margin values between
 * normal and full-screen sizes.
 */
package app.compress

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import app.compress.ProgressAction as ShareActionLambda
import util.setClickListener
import app.login.ui.ResourceUtils
import app.util.ThrottledClickListener
import app.util5.AppUtils
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.f_2
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R

class CompressVideoPlayerView(context: BaseActivity) :
    FrameLayout(context, null, 0) {
    internal val seekBar: AppCompatSeekBar
    internal val durationText: AppCompatTextView
    internal val remainDurationText: AppCompatTextView
    internal val voiceButton: AppCompatImageView
    internal val bottomArea: LinearLayoutCompat
    internal val fullScreenButton: AppCompatImageView
    internal val playerView: PlayerView
    internal val previewImage: AppCompatImageView
    internal val pauseButton: AppCompatImageView
    /**
     * Owns the player; its volume, isActive and errorOccurred values are what ControlClickListener
     * and PlayerEventListener read to choose icons and actions.
     */
    val controller: PlayerEventListener2

    /**
     * Full screen moves the video and the controls clear of the system bars.
     */
    var isFullScreen = false

    init {
        View.inflate(context, R.layout.layout_compress_video_player, this)
        fullScreenButton = findViewById(R.id.fullscreen)
        voiceButton = findViewById(R.id.voice)
        pauseButton = findViewById(R.id.pause)
        previewImage = findViewById(R.id.previewImage)
        playerView = findViewById(R.id.playerView)
        durationText = findViewById(R.id.tv_duration)
        remainDurationText = findViewById(R.id.tv_remain_duration)
        seekBar = findViewById(R.id.seekbar)
        bottomArea = findViewById(R.id.bottom_area)
        // 初始化 播放器控制类 >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        controller = PlayerEventListener2(context)
        // 添加播放器监听事件
        controller.delegate = PlayerEventListener(0, controller, this)
        // 添加失败重试逻辑
        controller.onRetry = ShareActionLambda(1, this)
        // The player is stopped before it is attached to playerView, so the view starts with an
        // idle player until setMediaInfo sets a source and prepares it.
        val player = controller.player
        player.stop()
        playerView.player = player
        // Both time labels show the same default text until updateProgress first writes real
        // times.
        durationText.text = ResourceUtils.getString(R.string.string_default_video_duration)
        remainDurationText.text = ResourceUtils.getString(R.string.string_default_video_duration)
        // 添加控制按钮功能事件 >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        // 声音按钮
        voiceButton.setClickListener(ControlClickListener(0, this))
        // 播放按钮
        pauseButton.setClickListener(ControlClickListener(1, this))
        // 拖动条事件
        seekBar.setOnSeekBarChangeListener(ProgressSeekListener(this))
        // 隐藏或展示控制按钮
        previewImage.setClickListener(ControlClickListener(2, this))
    }

    /**
     * Builds but does not start two int animators that run together, handing updates to
     * SimilarityGrouper with index 0 for the top value and 1 for the bottom. The direction comes
     * from the argument: if marginTop were 18 and statusBarHeight 72, the top value runs 18 to 90
     * on entering full screen and 90 to 18 on leaving. The bottom value works the same way with
     * marginBottom and bottomBarHeight.
     */
    fun createMarginAnimator(isFullScreen: Boolean): AnimatorSet {
        val statusBarHeight = f_2.m()
        val bottomBarHeight = f_2.j(false)
        val marginTop = AppUtils.dipToIntPx(6)
        val marginBottom = AppUtils.dipToIntPx(16)
        val fullMarginTop = statusBarHeight + marginTop
        val fullMarginBottom = bottomBarHeight + marginBottom
        val animatorMarginTop: ValueAnimator
        val animatorMarginBottom: ValueAnimator
        if (isFullScreen) {
            // 开始 -> 全屏
            animatorMarginTop = ValueAnimator.ofInt(marginTop, fullMarginTop)
            animatorMarginBottom = ValueAnimator.ofInt(marginBottom, fullMarginBottom)
        } else {
            // 结束 -> 正常屏幕
            animatorMarginTop = ValueAnimator.ofInt(fullMarginTop, marginTop)
            animatorMarginBottom = ValueAnimator.ofInt(fullMarginBottom, marginBottom)
        }
        animatorMarginTop.addUpdateListener(SimilarityGrouper(this, 0))
        animatorMarginBottom.addUpdateListener(SimilarityGrouper(this, 1))
        // 设置动画
        val set = AnimatorSet()
        set.playTogether(animatorMarginTop, animatorMarginBottom)
        return set
    }

    fun setFullScreenOnClickListener(action: (View) -> Unit) {
        // Taps on the full-screen button are passed through ThrottledClickListener with a 500 ms
        // window before reaching the given action.
        fullScreenButton.setOnClickListener(ThrottledClickListener(500L, action))
    }

    fun toggleFullScreen() {
        // The flag is flipped first so the icon and the animation both follow the new state: going
        // from false to true shows ic_scale and animates margins toward their full-screen sizes.
        isFullScreen = !isFullScreen
        setFullScreenSrc(isFullScreen)
        createMarginAnimator(isFullScreen).start()
    }

    fun setFullScreenSrc(isFullScreen: Boolean) {
        val mFullScreenButton = fullScreenButton
        if (isFullScreen) {
            mFullScreenButton.setImageResource(R.drawable.ic_scale)
        } else {
            mFullScreenButton.setImageResource(R.drawable.ic_fullscreen)
        }
    }

    fun setMediaInfo(mediaInfo: MediaInfo) {
        // The preview image is shown and the player view hidden. They stay that way until the
        // kind-0 PlayerEventListener sees isPlaying become true and swaps the two alphas.
        val mImageView = previewImage
        mImageView.alpha = 1F
        playerView.alpha = 0F
        Glide.with(context).load(mediaInfo.uri).into(mImageView)
        // 播放器
        val mPlayer = controller.player
        // 包装视频URL  >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        val mMediaItem = MediaItem.fromUri(mediaInfo.uri)
        mPlayer.setMediaItem(mMediaItem)
        mPlayer.seekTo(0L)
        mPlayer.playWhenReady = true
        // isActive is reset before prepare; the pause button icon and ControlClickListener's
        // play/pause choice both depend on it.
        controller.isActive = false
        mPlayer.prepare()
    }

    companion object {
        @JvmStatic
        fun updateProgress(view: CompressVideoPlayerView, timeSec: Long, actionId: Long) {
            val currentTime = formatTime(timeSec)
            val totalTime = formatTime(actionId)
            val mDuration = view.durationText
            mDuration.text = currentTime
            val mRemainDuration = view.remainDurationText
            mRemainDuration.text = "-$totalTime"
        }

        /**
         * Minutes come from the remainder within the hour, so they stay below 60. For example,
         * 3725 gives hours 1, minutes 125 / 60 = 2 and seconds 5, which formats as "1:02:05". 125
         * gives "02:05".
         */
        fun formatTime(totalSeconds: Long): String {
            val timeConsuming = totalSeconds % 3600
            val hours = totalSeconds / 3600
            val minutes = timeConsuming / 60
            val seconds = totalSeconds % 60
            return if (hours > 0) {
                // 规定格式: 1:00:00 及以上
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            } else {
                // 规定格式: 00:00 ~ 59:59
                String.format("%02d:%02d", minutes, seconds)
            }
        }
    }
}
