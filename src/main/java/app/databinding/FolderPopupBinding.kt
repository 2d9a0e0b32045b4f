/*
 * Carries the views of one duplicate-group thumbnail with a kind tag; nothing is inflated here,
 * and getRoot returns the view passed in.
 */
package app.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Kind 8: one thumbnail of a duplicate group (image, selector).
 */
class FolderPopupBinding(
    @JvmField val rootView: View,
    @JvmField val imageView: View,
    @JvmField val mediaSelector: View,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
