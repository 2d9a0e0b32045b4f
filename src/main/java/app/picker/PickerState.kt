/*
 * Process-wide picker state. Both fields outlive any page, so a run sees what the previous one
 * left unless it is reset.
 */
package app.picker

import com.media.picker.bean.MediaInfo

/**
 * The state a picker page opened by startActivity starts from and reports to: [selected] is shown
 * as already picked, and [callback] hears the final choice.
 */
object PickerState {
    @JvmField
    var callback: ((List<MediaInfo>) -> Unit)? = null

    @JvmField
    val selected = ArrayList<MediaInfo>()
}
