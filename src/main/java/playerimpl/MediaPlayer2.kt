/*
 * Wraps a media3 Player and exposes its track selection parameters through getter and setter names
 * of its own.
 */
package playerimpl

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters

/**
 * The player the settings popup works on: [player] with its track selection parameters read and
 * set as track parameters.
 */
class MediaPlayer2(player: Player) : ForwardingPlayer(player) {

    fun getTrackParameters(): TrackSelectionParameters = trackSelectionParameters

    fun setTrackParameters(params: TrackSelectionParameters) {
        // The assignment goes through ForwardingPlayer, which passes it on to the wrapped player.
        trackSelectionParameters = params
    }
}
