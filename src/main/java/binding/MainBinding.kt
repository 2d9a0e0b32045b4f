/*
 * Inflates a list header layout and checks that its progress bar and two included sub-layouts are
 * present. The includes are wrapped in their own bindings through SortHeaderBinding.bind and
 * CompressViewBinding.bind. Every binding made here carries kind 1.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zalneren.cleanup.R
import com.zalneren.cleanup.widget.ScanProgressBarView
import layouts.CompressViewBinding

/**
 * Header of the similar-media list (R.layout.item_album_top_layout): scan progress, sort header
 * and the count line.
 */
class MainBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val topProgressBar: ScanProgressBarView,
    @JvmField val sortHeader: SortHeaderBinding,
    @JvmField val compressView: CompressViewBinding,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MainBinding {
            val view = inflater.inflate(R.layout.item_album_top_layout, parent, false)
            // Each lookup stores its id first and the nested ifs stop at the first null, so the
            // exception at the end names the first view that was not found.
            var id = R.id.topProgressBar
            val progressBar = ViewBindings.findChildViewById<ScanProgressBarView>(view, id)
            if (progressBar != null) {
                id = R.id.includeTitle
                // The included roots are looked up as plain Views and passed to the include
                // bindings only after all three checks pass.
                val title = ViewBindings.findChildViewById<View>(view, id)
                if (title != null) {
                    id = R.id.includeTopCount
                    val count = ViewBindings.findChildViewById<View>(view, id)
                    if (count != null) {
                        // kind is fixed to 1 here, whatever the caller intends.
                        return MainBinding(view as LinearLayout, progressBar, SortHeaderBinding.bind(title), CompressViewBinding.bind(count), 1)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
