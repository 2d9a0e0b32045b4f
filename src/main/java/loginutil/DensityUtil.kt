/*
 * Converts dp to pixels with the system display density, both as a function and as a Float
 * extension.
 */
package loginutil

import android.content.res.Resources

object DensityUtil {
    /**
     * Resources.getSystem ignores any per-context density; for example, 10 dp at a density of 3
     * gives 30 px.
     */
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}

fun Float.dpToPx(): Float = DensityUtil.dpToPx(this)

/**
 * The digits of a typed phone number: spaces, dashes and the like dropped.
 */
fun String.filterCharacter(): String = filter { it.isDigit() }
