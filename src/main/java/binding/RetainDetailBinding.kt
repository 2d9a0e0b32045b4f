/*
 * Bundles the detail page's views, including a RetainRecyclerView list and an emptyBox, as public
 * fields supplied by the caller. Nothing is looked up or checked here.
 */
package binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zalneren.cleanup.widget.RetainRecyclerView

/**
 * Views of R.layout.activity_retain_detail.
 */
class RetainDetailBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val bottomArea: ConstraintLayout,
    @JvmField val count: AppCompatTextView,
    @JvmField val emptyBox: ConstraintLayout,
    @JvmField val ivBack: AppCompatImageView,
    @JvmField val recyclerView: RetainRecyclerView,
    @JvmField val tvConfirm: AppCompatTextView,
    @JvmField val tvSelector: AppCompatTextView
) : ViewBinding {
    /**
     * Returns the ConstraintLayout type, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
