package trackselection

import androidx.media3.common.TrackSelectionParameters

/**
 * Track parameters as [builder] set them.
 */
class PlayerParams(builder: PlayerParamsBuilder) : TrackSelectionParameters(builder)
