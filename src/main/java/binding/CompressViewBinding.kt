/*
 * Stores four views by position and casts on each read: first to ImageView, third to
 * ShapeableImageView, fourth to LinearLayout, while second stays a plain View. Callers must pass
 * views of those types, since the cast runs only when a getter is read and a mismatch then throws
 * ClassCastException.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/**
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
    val ivBestFlag: ImageView
        get() = first as ImageView

    val ivChoice: View
        get() = second

    val ivImage: ShapeableImageView
        get() = third as ShapeableImageView

    val llBestFlag: LinearLayout
        get() = fourth as LinearLayout

    override fun getRoot(): View = rootView
}
