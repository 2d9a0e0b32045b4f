/*
 * The starting value comes from params. Each write to the property is also passed to the parent
 * Builder, so the value read back and the parameters that are built stay in step.
 */
package trackselection

import androidx.media3.common.TrackSelectionParameters

/**
 * Builds new track parameters starting from [params].
 */
class PlayerParamsBuilder(params: TrackSelectionParameters) : TrackSelectionParameters.Builder(params) {

    /** Selection flags a text track may have and still not be chosen by default. */
    var ignoredSelectionFlags: Int = params.ignoredTextSelectionFlags
        set(value) {
            field = value
            // Without this call the property would change but built parameters would keep the old
            // flags.
            setIgnoredTextSelectionFlags(value)
        }

    /** Lets tracks of [trackType] be selected again. */
    fun enableTrackType(trackType: Int) {
        setTrackTypeDisabled(trackType, false)
    }
}
