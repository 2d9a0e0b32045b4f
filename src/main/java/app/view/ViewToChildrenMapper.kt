package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Maps a view to an iterator over its direct children when it is a `ViewGroup`,
 * else to `null`.
 */
object ViewToChildrenMapper : Function1<View, Iterator<View>?> {
    override fun invoke(view: View): Iterator<View>? {
        // Non-group views map to null so RecursiveViewIterator does not descend into them.
        val vg: ViewGroup? = if (view is ViewGroup) view else null
        return if (vg != null) ViewGroupIterator(vg) else null
    }
}
