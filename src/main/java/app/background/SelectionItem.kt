package app.background

import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks

/**
 * Track [trackIndex] of [groupInfo], shown as [label].
 */
class SelectionItem(val groupInfo: Tracks.Group, val trackIndex: Int, val label: String)

/** The media track group of a group of the player's tracks. */
val Tracks.Group.group: TrackGroup
    get() = mediaTrackGroup
