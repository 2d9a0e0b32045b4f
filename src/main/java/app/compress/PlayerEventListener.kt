/*
 * Reacts to player events in two setups, chosen by kind. Kind 0 expects owner to be a
 * PlayerEventListener2 and target a CompressVideoPlayerView. It swaps preview and player
 * visibility when playback starts, refreshes the pause icon and writes end-of-video times. Any
 * other kind expects owner to be an AlbumSynthesizeDetailView and target an ExoPlayer. It logs
 * events, tracks whether playback should resume and retries playback after decoder failures.
 * Callbacks written as = Unit do nothing for either kind.
 */
package app.compress

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import album.synthesize.PlayerCoroutineContext
import app.coroutines.CoroutineHolder
import app.log.AppLog2
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeDetailView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * owner and target are typed Any and cast inside each branch, so pairing them wrongly for the kind
 * throws ClassCastException at the first callback that casts.
 */
internal class PlayerEventListener(
    private val kind: Int,
    private val owner: Any,
    private val target: Any
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) = Unit

    override fun onIsLoadingChanged(isLoading: Boolean) = Unit

    override fun onSurfaceSizeChanged(width: Int, height: Int) = Unit
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        when (kind) {
            0 -> {}
            else -> AppLog2.info("Exoplayer", "onMediaItemTransition reason: $reason")
        }
    }

    override fun onTracksChanged(tracks: Tracks) = Unit

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = Unit

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit

    override fun onCues(cueGroup: CueGroup) = Unit

    /**
     * For kind 0, the preview-to-player swap happens only when playback starts and is never
     * reversed here. The pause icon is refreshed on every change, true or false.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (kind) {
            0 -> {
                // 首帧加载完毕, 展示播放画面
                if (isPlaying) {
                    val view = target as CompressVideoPlayerView
                    val mImageView = view.previewImage
                    mImageView.alpha = 0F
                    val playerView = view.playerView
                    playerView.alpha = 1F
                }
                val view = target as CompressVideoPlayerView
                val controller = view.controller
                val mPauseButton = view.pauseButton
                if (controller.isActive) {
                    mPauseButton.setImageResource(R.drawable.ic_play)
                } else {
                    mPauseButton.setImageResource(R.drawable.ic_pause)
                }
            }
            else -> {
                AppLog2.info("Exoplayer", "onIsPlayingChanged $isPlaying")
                val albumSynthesizeDetailView = owner as AlbumSynthesizeDetailView
                // resumePlayback becomes true whenever playback stops, for any reason, and false
                // while playing.
                albumSynthesizeDetailView.resumePlayback = !isPlaying
                if (isPlaying) {
                    albumSynthesizeDetailView.binding.playerView.alpha = 1f
                    albumSynthesizeDetailView.binding.previewImage.alpha = 0f
                }
            }
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) = Unit

    override fun onAudioSessionIdChanged(audioSessionId: Int) = Unit

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        when (kind) {
            0 -> {}
            else -> {
                AppLog2.debug("Exoplayer", "onPlayerErrorChanged code:" + error?.errorCode)
                // Only decoder initialisation and decoding failures trigger a retry; a null error
                // has a null code and matches neither.
                if (error?.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED ||
                    error?.errorCode == PlaybackException.ERROR_CODE_DECODING_FAILED
                ) {
                    // 自动重试
                    val albumSynthesizeDetailView = owner as AlbumSynthesizeDetailView
                    // The counter is pre-incremented on every matching error, even past the limit,
                    // and is not reset here. If it starts at 0, the first nine such errors retry
                    // and the tenth and later do not.
                    if (++albumSynthesizeDetailView.currentIndex < 10) {
                        val player = target as ExoPlayer
                        // The retry runs on the main thread after 200 ms, preparing the player
                        // again and then setting playWhenReady.
                        CoroutineHolder.DEFAULT.launch(PlayerCoroutineContext() + Dispatchers.Main) {
                            delay(200)
                            player.prepare()
                            player.playWhenReady = true
                        }
                    }
                }
            }
        }
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = Unit

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = Unit

    override fun onVideoSizeChanged(videoSize: VideoSize) = Unit

    override fun onRepeatModeChanged(repeatMode: Int) = Unit

    override fun onMetadata(metadata: Metadata) = Unit

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = Unit

    override fun onRenderedFirstFrame() = Unit

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = Unit

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) = Unit

    override fun onCues(cues: List<Cue>) = Unit

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = Unit

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) = Unit

    override fun onVolumeChanged(volume: Float) = Unit

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        when (kind) {
            // On an automatic move to the next item, the duration is converted from milliseconds
            // to whole seconds, with TIME_UNSET treated as 0. For example, 125400 ms becomes 125,
            // which shows "02:05" and "-00:00".
            0 -> if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                val player = (owner as PlayerEventListener2).player
                var mDuration = if (player.duration == C.TIME_UNSET) 0L else player.duration
                mDuration /= 1000
                // 设置进度条
                val view = target as CompressVideoPlayerView
                CompressVideoPlayerView.updateProgress(view, mDuration, 0)
            }
            else -> {
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    AppLog2.debug("Exoplayer", "onPositionDiscontinuity DISCONTINUITY_REASON_AUTO_TRANSITION")
                }
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (kind) {
            0 -> {
                // Same conversion as in onPositionDiscontinuity, but the labels and seek bar
                // change only when the whole-second duration is above 0. An 800 ms clip divides to
                // 0 and is left unchanged.
                if (playbackState == Player.STATE_ENDED) {
                    val player = (owner as PlayerEventListener2).player
                    var mDuration = if (player.duration == C.TIME_UNSET) 0L else player.duration
                    mDuration /= 1000
                    // 设置进度条
                    if (mDuration > 0) {
                        val view = target as CompressVideoPlayerView
                        CompressVideoPlayerView.updateProgress(view, mDuration, 0)
                        val seekBar = view.seekBar
                        // The seek bar is pinned to its maximum so it shows the video as fully
                        // played.
                        seekBar.progress = seekBar.max
                    }
                }
            }
            else -> {}
        }
    }
}
