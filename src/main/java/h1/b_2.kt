/*
 * Supplies the two functions that find a NavController by walking up from a view and checking each
 * view's tag.
 */
package h1

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.R
import java.lang.ref.WeakReference

/**
 * The steps of the NavController lookup: m walks from a view to its parent view, n reads the
 * NavController a view holds under its nav_controller_view_tag (itself or through a weak reference).
 */
object b_2 {
    /**
     * Gives null at the top, where the parent is not a View, and that ends the walk.
     */
    @JvmField
    val m: (View) -> View? = { view -> view.parent as? View }

    /**
     * A cleared WeakReference gives null, the same as having no tag.
     */
    @JvmField
    val n: (View) -> NavController? = { view ->
        when (val tag = view.getTag(R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            is NavController -> tag
            else -> null
        }
    }
}
