/*
 * Resolves a color resource to its value through ContextCompat, which applies the context's theme
 * where the platform supports it.
 */
package resource

import android.content.Context
import androidx.core.content.ContextCompat

object ColorResolver {
    @JvmStatic
    fun resolveColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
