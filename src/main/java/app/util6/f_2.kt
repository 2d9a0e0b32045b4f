/*
 * Turns dp into pixels through Material's ViewUtils.
 */
package app.util6

import android.content.Context
import com.google.android.material.internal.ViewUtils

object f_2 {
    /** [dp] density-independent pixels in pixels of [context]'s display. */
    @JvmStatic
    fun u(context: Context, dp: Int): Float = ViewUtils.dpToPx(context, dp)
}
