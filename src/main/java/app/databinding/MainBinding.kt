/*
 * Puts either the list header or a group row behind one binding type. contentView, actionView and
 * infoView are untyped, so callers cast them according to kind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * A row of the duplicate-photos list. Header (kind 1, from inflate, the views binding.MainBinding
 * binds): contentView is the scan progress bar, actionView the SortHeaderBinding, infoView the
 * count CompressViewBinding. Group (kind 2): contentView is the child list, actionView the group
 * choice text, infoView the item count text.
 */
class MainBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val contentView: Any,
    @JvmField val actionView: Any,
    @JvmField val infoView: Any,
    @JvmField val kind: Int = 2
) : ViewBinding {
    /**
     * Both kinds need a LinearLayout root, because rootView is typed that way.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MainBinding {
            // inflate always produces kind 1; group rows (kind 2, the default) are built through
            // the constructor.
            val header = binding.MainBinding.inflate(inflater, parent)
            return MainBinding(header.rootView, header.topProgressBar, header.sortHeader, header.compressView, 1)
        }
    }
}
