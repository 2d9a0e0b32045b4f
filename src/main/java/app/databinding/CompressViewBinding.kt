package app.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zalneren.cleanup.R

/**
 * Views of R.layout.include_float_album_count_layout in a list header: countText is the total,
 * selectedText the selected count.
 */
class CompressViewBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val viewMask: View,
    @JvmField val albumCount: AppCompatTextView,
    @JvmField val selectedText: AppCompatTextView,
    @JvmField val countText: AppCompatTextView,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CompressViewBinding {
            var id = R.id.viewMask
            val viewMask = ViewBindings.findChildViewById<View>(view, id)
            if (viewMask != null) {
                id = R.id.tvAlbumCount
                val tvAlbumCount = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (tvAlbumCount != null) {
                    id = R.id.tvSelectedCount
                    val tvSelectedCount = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (tvSelectedCount != null) {
                        id = R.id.tvAllCount
                        val tvAllCount = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (tvAllCount != null) {
                            return CompressViewBinding(view as FrameLayout, viewMask, tvAlbumCount, tvSelectedCount, tvAllCount, 0)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
