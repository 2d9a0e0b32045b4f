/*
 * Holds the root FrameLayout, its mask and the count text as Java fields, with getRoot returning
 * the root. kind is stored as passed without a check.
 */
package binding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/**
 * Kind 0: the floating count of the synthesize page (include_album_synthesize_count_layout).
 * Kind 1: the count in the synthesize grid header (include_album_count_layout).
 */
class CountBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val mask: FrameLayout,
    @JvmField val countText: AppCompatTextView,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
