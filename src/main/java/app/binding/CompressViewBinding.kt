/*
 * Wraps the views of one folder row, built by the caller from views it has already found. kind is
 * stored next to them, and the binding itself never reads it.
 */
package app.binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Kind 4: one folder of the picker's folder list (R.layout.layout_media_folder_item).
 */
class CompressViewBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val count: AppCompatTextView,
    @JvmField val ivArrow: AppCompatImageView,
    @JvmField val name: AppCompatTextView,
    @JvmField val thumbnail: AppCompatImageView,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
