/*
 * Handles taps on the player controls for one CompressVideoPlayerView. Mode 0 toggles sound, mode
 * 1 toggles play and pause, and any other mode shows or hides the control bar. Every branch reads
 * its state from the owner's controller or views at tap time and then refreshes the matching icon,
 * so the icons follow the state left after the action.
 */
package app.compress

import android.view.View
import androidx.media3.common.Player
import com.zalneren.cleanup.R

internal class ControlClickListener(
    private val mode: Int,
    private val owner: CompressVideoPlayerView
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            // Volume is kept in step on both the controller and the player. Exactly 0 becomes 1,
            // and any other value, even 0.5, becomes 0. The icon is then chosen from the
            // controller value just written.
            0 -> {
                val mController = owner.controller
                val currentVolume = mController.volume
                val mPlayer = mController.player
                if (currentVolume == 0F) {
                    mController.volume = 1F
                    mPlayer.volume = 1F
                } else {
                    mController.volume = 0F
                    mPlayer.volume = 0F
                }
                val mController2 = owner.controller
                val mVoiceButton = owner.voiceButton
                if (mController2.volume == 0F) {
                    mVoiceButton.setImageResource(R.drawable.ic_voice_close)
                } else {
                    mVoiceButton.setImageResource(R.drawable.ic_voice_open)
                }
            }
            // When isActive is true, a tap only pauses, and only if the player is actually
            // playing. When it is false, the tap either retries after an error or resumes
            // playback. isActive itself is not changed here.
            1 -> {
                val mController = owner.controller
                val active = mController.isActive
                val mPlayer = mController.player
                if (active) {
                    if (mPlayer.isPlaying) {
                        mPlayer.pause()
                    }
                } else if (!active) {
                    // After an error the flag is cleared and the player is prepared again with
                    // playWhenReady set, instead of calling play on a failed player.
                    if (mController.errorOccurred) {
                        mController.errorOccurred = false
                        mPlayer.playWhenReady = true
                        mPlayer.prepare()
                    } else {
                        // 播放结束后从头开始播放
                        val repeatMode = mPlayer.repeatMode
                        // A video that has ended without repeat is rewound to 0 first, so play
                        // starts it over instead of staying at the end.
                        if (repeatMode == Player.REPEAT_MODE_OFF && mPlayer.playbackState == Player.STATE_ENDED) {
                            mPlayer.seekTo(0L)
                        }
                        mPlayer.play()
                    }
                }
                // The icon is read from isActive after the action, so it shows whatever value the
                // controller holds at that moment.
                val controller = owner.controller
                val mPauseButton = owner.pauseButton
                if (controller.isActive) {
                    mPauseButton.setImageResource(R.drawable.ic_play)
                } else {
                    mPauseButton.setImageResource(R.drawable.ic_pause)
                }
            }
            else -> {
                // bottomArea alone decides the new state. If it is INVISIBLE, all three views are
                // shown. If it is VISIBLE or GONE, all three become INVISIBLE, so a GONE bar is
                // never brought back by this tap.
                val expectVisible = owner.bottomArea.visibility == View.INVISIBLE
                owner.fullScreenButton.visibility = if (expectVisible) View.VISIBLE else View.INVISIBLE
                owner.voiceButton.visibility = if (expectVisible) View.VISIBLE else View.INVISIBLE
                owner.bottomArea.visibility = if (expectVisible) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
