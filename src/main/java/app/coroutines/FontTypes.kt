/*
 * Exposes TypedArray.getType as a static function with no checks of its own.
 */
package app.coroutines

import android.content.res.TypedArray

object FontTypes {
    /** The TypedValue type of the item at index. */
    @JvmStatic
    fun getType(array: TypedArray, index: Int): Int = array.getType(index)
}
