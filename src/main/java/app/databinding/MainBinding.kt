package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import binding.SortHeaderBinding
import com.zalneren.cleanup.R
import com.zalneren.cleanup.widget.ScanProgressBarView

/**
 * A row of the duplicate-photos list. Header (kind 1, from inflate): contentView is the scan
 * progress bar, actionView the SortHeaderBinding, infoView the count CompressViewBinding. Group
 * (kind 2): contentView is the child list, actionView the group choice text, infoView the item
 * count text.
 */
class MainBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val contentView: Any,
    @JvmField val actionView: Any,
    @JvmField val infoView: Any,
    @JvmField val kind: Int = 2
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MainBinding {
            val view = inflater.inflate(R.layout.item_album_top_layout, parent, false)
            var id = R.id.topProgressBar
            val progressBar = ViewBindings.findChildViewById<ScanProgressBarView>(view, id)
            if (progressBar != null) {
                id = R.id.includeTitle
                val title = ViewBindings.findChildViewById<View>(view, id)
                if (title != null) {
                    val sortHeader = SortHeaderBinding.bind(title)
                    id = R.id.includeTopCount
                    val count = ViewBindings.findChildViewById<View>(view, id)
                    if (count != null) {
                        return MainBinding(view as LinearLayout, progressBar, sortHeader, CompressViewBinding.bind(count), 1)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
