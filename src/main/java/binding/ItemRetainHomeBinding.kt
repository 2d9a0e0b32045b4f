/*
 * Wraps one list item's views for two item layouts, with kind telling which one. The ivImage and
 * ivSelector getters read the stored fields, so both names always return the same views.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Kind 0: a kept group on the retain page (R.layout.item_retain_home_layout). Kind 1: one media
 * of the synthesize grid. ivImage/ivSelector are the same views as imageView/mediaSelector.
 */
class ItemRetainHomeBinding(
    @JvmField val rootView: View,
    @JvmField val imageView: ImageView,
    @JvmField val mediaSelector: View,
    @JvmField val tvRamSize: TextView,
    @JvmField val kind: Int
) : ViewBinding {
    /**
     * Computed on each access, so no second field is stored and the alias cannot fall out of step.
     */
    val ivImage: ImageView
        get() = imageView

    val ivSelector: View
        get() = mediaSelector

    override fun getRoot(): View = rootView
}
