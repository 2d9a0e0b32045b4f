/*
 * Wraps an ExoPlayer built by Logger2.createPlayer and registers itself as that player's listener.
 * It mirrors the playing state into isActive and posts retryRunnable on the main handler while
 * playing. Most callbacks are empty; only the playing state, playback state and final errors reach
 * the delegate. Error codes 4001 and 4003 get relaunched through a main-thread coroutine, and
 * other errors stop playback handling at once.
 */
package app.compress

import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import base.BaseActivity
import com.zalneren.cleanup.R
import app.util6.Logger2
import androidx.media3.common.AudioAttributes
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Tracks
import androidx.media3.common.Player.Commands
import androidx.media3.common.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.AppLog2
import app.login.ui.ResourceUtils
import app.coroutines.CoroutineHolder
import app.ui.task.ActionRunnable
import device.util.DeviceIdUtil
import kotlin.coroutines.CoroutineContext
import kotlin.Function2

class PlayerEventListener2(context: BaseActivity) : Player.Listener {

    /**
     * Set from onIsPlayingChanged and cleared when an error is given up on.
     */
    var isActive = false
    /** Player error occurred. */
    var errorOccurred = false
    /**
     * Read once in init, so the player starts at volume 0.
     */
    var volume = 0F
    /**
     * Receives onIsPlayingChanged, onPlaybackStateChanged, and onPlayerErrorChanged only when
     * retrying stops.
     */
    var delegate: Player.Listener? = null
    /** Player. */
    val player: androidx.media3.exoplayer.ExoPlayer = Logger2.createPlayer(context)
    /** Number of times playback was retried after an error. */
    var errorRetryCount = 0
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The same instance is exposed as progressRunnable. removeCallbacks only drops posts of this
     * exact object, so it must not be recreated.
     */
    val retryRunnable = ActionRunnable(1, this)
    /**
     * onProgress casts this without a check, so a function of the wrong shape fails only when it
     * is called.
     */
    var onRetry: Function2<*, *, *>? = null

    /**
     * The progress runnable reports through onRetry (position and duration in seconds), posted on
     * handler.
     */
    @Suppress("UNCHECKED_CAST")
    val onProgress: ((Long, Long) -> Unit)?
        get() = onRetry as ((Long, Long) -> Unit)?

    val handler: Handler
        get() = mainHandler

    val progressRunnable: Runnable
        get() = retryRunnable

    init {
        player.repeatMode = 0
        player.volume = volume
        // Registering on its own player makes every callback below fire from that player.
        player.addListener(this)
    }

    /**
     * Left empty because errors are handled in onPlayerErrorChanged, which receives the same error
     * and also null when it clears.
     */
    override fun onPlayerError(error: PlaybackException) {}

    override fun onIsLoadingChanged(value: Boolean) {}

    override fun onSurfaceSizeChanged(first: Int, second: Int) {}

    override fun onMediaItemTransition(item: MediaItem?, value: Int) {}

    override fun onVideoSizeChanged(info: VideoSize) {}

    override fun onDeviceInfoChanged(info: DeviceInfo) {}

    override fun onAvailableCommandsChanged(info: Commands) {}

    override fun onCues(info: CueGroup) {}

    /**
     * Starting playback posts the runnable, and pausing or stopping removes any pending post so it
     * cannot fire afterwards.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isActive = isPlaying
        if (isPlaying) {
            mainHandler.post(retryRunnable)
        } else {
            mainHandler.removeCallbacks(retryRunnable)
        }
        delegate?.onIsPlayingChanged(isPlaying)
    }

    override fun onRepeatModeChanged(value: Int) {}

    override fun onPlaybackSuppressionReasonChanged(value: Int) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        AppLog2.log(
            "Exoplayer", "onPlayerErrorChanged error code:${error?.errorCode}, msg:${error?.message}"
        )
        if (error != null) {
            val code = error.errorCode
            // Error codes 4001 and 4003 are retried after a short delay, up to ten times.
            if (code != 4001 && code != 4003 || ++errorRetryCount >= 10) {
                isActive = false
                errorOccurred = true
                DeviceIdUtil.showToast(
                    ResourceUtils.formatString(
                        R.string.str_play_video_error, code
                    )
                )
                // The delegate is told only here, never on a retry.
                delegate?.onPlayerErrorChanged(error)
            } else {
                // Adding Dispatchers.Main to this element makes the resume call run on the main
                // thread, with 200 ms passed to resumePlaybackCoroutine.
                val coroutineContext: CoroutineContext = ErrorHandlerElement()
                CoroutineHolder.DEFAULT.launch(
                    coroutineContext + Dispatchers.Main,
                    block = { resumePlaybackCoroutine(200L, this@PlayerEventListener2) }
                )
            }
        }
    }

    override fun onMediaMetadataChanged(info: MediaMetadata) {}

    override fun onPlaybackParametersChanged(info: PlaybackParameters) {}

    override fun onTracksChanged(info: Tracks) {}

    override fun onAudioSessionIdChanged(value: Int) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onShuffleModeEnabledChanged(value: Boolean) {}

    override fun onRenderedFirstFrame() {}

    override fun onSkipSilenceEnabledChanged(value: Boolean) {}

    override fun onAudioAttributesChanged(info: AudioAttributes) {}

    override fun onCues(list: List<Cue>) {}

    override fun onDeviceVolumeChanged(value: Int, flag: Boolean) {}

    override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {}

    override fun onVolumeChanged(value: Float) {}

    override fun onPositionDiscontinuity(
        first: Player.PositionInfo, second: Player.PositionInfo, value: Int
    ) {
    }

    override fun onTrackSelectionParametersChanged(info: TrackSelectionParameters) {}

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only states 1 to 4 are logged, while the delegate gets every state.
        when (playbackState) {
            1 -> {
                AppLog2.log("Exoplayer", "onPlaybackStateChanged playbackState: STATE_IDLE")
            }

            2 -> {
                AppLog2.log("Exoplayer", "onPlaybackStateChanged playbackState: STATE_BUFFERING")
            }

            3 -> {
                AppLog2.log("Exoplayer", "onPlaybackStateChanged playbackState: STATE_READY")
            }

            4 -> {
                AppLog2.log("Exoplayer", "onPlaybackStateChanged playbackState: STATE_ENDED")
            }
        }
        delegate?.onPlaybackStateChanged(playbackState)
    }
}
