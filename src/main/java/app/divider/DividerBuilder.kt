/*
 * Holds the settings a ListDividerDecoration copies when it is built: orientation, thickness in
 * pixels and drawable. The defaults are vertical, 1 dip, and the theme's listDivider drawable, or
 * a white ColorDrawable when the theme has none.
 */
package app.divider

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.util5.AppUtils as DimenUtils
import app.login.ui.ResourceUtils

class DividerBuilder {
    constructor(context: Context) {
        // 1 = vertical
        orientation = 1
        dividerSize = DimenUtils.dipToIntPx(1)
        val a = context.obtainStyledAttributes(ListDividerDecoration.ATTRS)
        divider =
            a.getDrawable(0) ?: ColorDrawable(ResourceUtils.getColor(android.R.color.white))
    }

    @JvmField
    var orientation: Int
    @JvmField
    var dividerSize: Int

    /**
     * Alias for dividerSize, so both names read and write the same field.
     */
    var dividerHeight: Int
        get() = dividerSize
        set(value) {
            dividerSize = value
        }

    @JvmField
    var divider: Drawable
}
