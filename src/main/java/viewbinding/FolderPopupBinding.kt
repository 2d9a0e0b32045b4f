/*
 * Stores the views and kind as given; which views firstView and secondView hold depends on kind.
 */
package viewbinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Kind 9: one compressible item (image, saved-size text).
 */
class FolderPopupBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val firstView: View,
    @JvmField val secondView: View,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
