/*
 * delete and image are typed as plain View, so callers that need image-specific methods must cast
 * them.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Kind 4: a picked image in the picker's bottom list (delete icon, image).
 */
class FolderPopupBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val delete: View,
    @JvmField val image: View,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
