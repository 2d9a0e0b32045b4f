/*
 * Reacts to Media3 player events for two video screens, logging through AppLog and updating the
 * screen's state and page views. Playback start is the main path: it records the playing flag,
 * finds the holder for the visible page, attaches the shared player to that holder's view and
 * swaps the cover for the player. The holder lookup depends on VideoDetailAdapter having bound the
 * current page, so the views stay unchanged when no holder is found.
 */
package app.media.preview

import android.animation.ValueAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.viewpager2.widget.ViewPager2
import app.background.AnimationUpdateListener
import app.teldador.MultiAnimatorListener
import com.zalneren.cleanup.business.detail.VideoMediaDetailView
import com.zalneren.cleanup.business.detail.retain.RetainDetailView
import androidx.media3.common.*
import app.log.AppLog

/**
 * Kind 0 drives a VideoMediaDetailView and any other kind a RetainDetailView. The owner must
 * match, or the casts throw. Only onPlayerErrorChanged, onIsPlayingChanged, onMediaItemTransition and
 * onPositionDiscontinuity do anything.
 */
class VideoPlayerListener(
    val owner: DefaultLifecycleObserver,
    val kind: Int
) : Player.Listener {

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onRenderedFirstFrame() {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        when (kind) {
            0 -> {
                // The error is nullable, so both fields log as null when it clears. Either way the
                // view is then marked prepared, so a failed item still counts as prepared.
                AppLog.info(
                    "Exoplayer",
                    "onPlayerErrorChanged error code:" + error?.errorCode + ", msg:" + error?.message
                )
                (owner as VideoMediaDetailView).isPrepared = true
            }
            else -> {}
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (kind) {
            0 -> {
                AppLog.debug("Exoplayer", "onIsPlayingChanged $isPlaying")
                val detailView = owner as VideoMediaDetailView
                // The playing flag is stored before the view lookup, so it updates even when no
                // page holder is found.
                detailView.isPlaying = isPlaying
                val pager = detailView.binding?.viewPager as ViewPager2?
                val currentItem = pager?.currentItem ?: -1
                // The index falls back to -1 when the binding or pager is missing, and either -1
                // or a null pagerAdapter skips the lookup.
                val adapter = detailView.pagerAdapter
                val holder = if (currentItem != -1 && adapter != null) {
                    adapter.findHolderAt(currentItem)
                } else {
                    null
                }
                if (holder != null) {
                    // The shared player is attached to a page view only when that view has none,
                    // and a view with a player already keeps it.
                    if (holder.playerView.player == null) {
                        holder.playerView.player = detailView.player
                    }
                    // Pausing leaves both views as they are.
                    if (isPlaying) {
                        holder.playerView.alpha = 1.0f
                        // The fade starts only while the cover is fully opaque, so a later start
                        // during or after a fade does not restart it. For example, a cover alpha
                        // of 0.4 skips the animator.
                        if (holder.coverImage.alpha == 1.0f) {
                            // The animator runs from 1 to 0 over 200 ms once. Value updates and
                            // lifecycle events go to the two listeners built with the holder.
                            val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
                            animator.duration = 200L
                            animator.repeatCount = 0
                            animator.addUpdateListener(AnimationUpdateListener(5, holder))
                            animator.addListener(MultiAnimatorListener(2, holder))
                            animator.start()
                        }
                    }
                }
            }
            else -> {
                AppLog.debug("Exoplayer", "onIsPlayingChanged $isPlaying")
                // Here the view's itemAdapter plays the holder role. On start, the thumbnail and
                // player swap at once with no fade, and if itemAdapter is null nothing changes.
                val holder = (owner as RetainDetailView).itemAdapter
                if (holder != null && isPlaying) {
                    holder.getThumbnail().alpha = 0.0f
                    holder.getPlayerView().alpha = 1.0f
                }
            }
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onPlaybackStateChanged(reason: Int) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onSurfaceSizeChanged(isLoading: Int, loop: Int) {}

    /**
     * Both kinds log the same transition reason and change nothing else.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        when (kind) {
            0 -> {
                AppLog.debug("Exoplayer", "onMediaItemTransition reason: $reason")
            }
            else -> {
                AppLog.debug("Exoplayer", "onMediaItemTransition reason: $reason")
            }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        when (kind) {
            0 -> {
                // In Media3, reason 0 is DISCONTINUITY_REASON_AUTO_TRANSITION, the move to the
                // next item on its own. Other reasons, such as seeks, are not logged.
                if (reason == 0) {
                    AppLog.info("Exoplayer", "onPositionDiscontinuity DISCONTINUITY_REASON_AUTO_TRANSITION")
                }
            }
            else -> {
                if (reason == 0) {
                    AppLog.info("Exoplayer", "onPositionDiscontinuity DISCONTINUITY_REASON_AUTO_TRANSITION")
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {}

    override fun onCues(loadControl: CueGroup) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onMetadata(metadata: Metadata) {}
}
