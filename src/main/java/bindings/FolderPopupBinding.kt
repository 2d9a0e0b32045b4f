/*
 * Keeps a root, two slots and a kind. The typed getters reinterpret the slots by casting, so which
 * getters work depends on the layout the binding came from.
 */
package bindings

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * One binding class for several small layouts, told apart by [kind]: 6 activity_splash
 * (ivAppLogo, logoBox), 7 one compress list page (grid and its empty state).
 */
class FolderPopupBinding(
    private val rootView: View,
    val first: View,
    val second: Any,
    val kind: Int
) : ViewBinding {

    override fun getRoot(): View = rootView

    /**
     * Another name for the root; it is the same object getRoot returns.
     */
    val view: View
        get() = rootView

    val ivAppLogo: AppCompatImageView
        get() = first as AppCompatImageView

    val logoBox: LinearLayoutCompat
        get() = second as LinearLayoutCompat

    /**
     * first is read here as a RecyclerView and above as an AppCompatImageView. Only the getter
     * that matches the layout works; the other throws ClassCastException.
     */
    val compressFragmentRv: RecyclerView
        get() = first as RecyclerView

    /**
     * second is typed Any so it can hold either a view or a binding object such as MainBinding.
     */
    val compressListEmpty: MainBinding
        get() = second as MainBinding
}
