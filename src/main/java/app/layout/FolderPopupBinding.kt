/*
 * Wraps views of the detail page that were already found, with a kind tag. Nothing is inflated or
 * checked here, and getRoot returns the frame it was given.
 */
package app.layout

import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/**
 * Kind 5: the media detail page, a frame holding the fragment container.
 */
class FolderPopupBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val fragmentContainer: FragmentContainerView,
    @JvmField val container: FrameLayout,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
