package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.zalneren.cleanup.R

/**
 * Kind 0 (from bind): the count line of the similar-media header
 * (R.layout.include_float_album_count_layout): sumText total, selectedText selected count.
 * Kind 8: one media of a similar group (R.layout.item_child_img_similar_layout): best flag, choice
 * icon, image, best-flag row.
 */
class CompressViewBinding(
    @JvmField val rootView: View,
    @JvmField val first: View,
    @JvmField val second: View,
    @JvmField val third: View,
    @JvmField val fourth: View,
    @JvmField val kind: Int
) : ViewBinding {
    val sumText: TextView
        get() = fourth as TextView

    val selectedText: TextView
        get() = third as TextView

    val ivBestFlag: ImageView
        get() = first as ImageView

    val ivChoice: View
        get() = second

    val ivImage: ShapeableImageView
        get() = third as ShapeableImageView

    val llBestFlag: LinearLayout
        get() = fourth as LinearLayout

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CompressViewBinding {
            var id = R.id.viewMask
            val viewMask = ViewBindings.findChildViewById<View>(view, id)
            if (viewMask != null) {
                id = R.id.tvAlbumCount
                val tvAlbumCount = ViewBindings.findChildViewById<View>(view, id)
                if (tvAlbumCount != null) {
                    id = R.id.tvSelectedCount
                    val tvSelectedCount = ViewBindings.findChildViewById<View>(view, id)
                    if (tvSelectedCount != null) {
                        id = R.id.tvAllCount
                        val tvAllCount = ViewBindings.findChildViewById<View>(view, id)
                        if (tvAllCount != null) {
                            return CompressViewBinding(view, viewMask, tvAlbumCount, tvSelectedCount, tvAllCount, 0)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
