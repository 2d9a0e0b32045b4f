/*
 * Adds a color lookup to any Context, resolved through ContextCompat.getColor.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
