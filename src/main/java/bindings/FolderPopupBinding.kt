package bindings

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Kind 7: one compress list page (grid and its empty state).
 */
class FolderPopupBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val compressFragmentRv: RecyclerView,
    @JvmField val compressListEmpty: MainBinding,
    @JvmField val kind: Int
) : ViewBinding {
    @JvmField
    val view: FrameLayout = rootView

    override fun getRoot(): FrameLayout = rootView
}
