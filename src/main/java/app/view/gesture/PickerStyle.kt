/*
 * Global settings read by every PickerColumn on each draw. A change shows on the next redraw, and
 * a null drawable draws no band.
 */
package app.view.gesture

import android.graphics.drawable.Drawable

/**
 * Look of the band behind the selected item of every picker column: lines of indicatorHeight px
 * above and below it, or indicatorDrawable filling it when the height is 0.
 */
object PickerStyle {
    @JvmField
    var indicatorHeight = 1

    @JvmField
    var indicatorDrawable: Drawable? = null
}
