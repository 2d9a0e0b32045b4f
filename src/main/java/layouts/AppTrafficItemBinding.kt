/*
 * Wraps the already-inflated empty-state views of a list page so callers reach them as typed
 * fields. bind looks up the four child views by id in a fixed order. It stops at the first one
 * missing and reports that id. Otherwise it wraps the given view as the root. The aliases and
 * getRoot only read the constructor fields.
 */
package layouts

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zalneren.cleanup.R

/**
 * Views of R.layout.include_page_empty, the empty state of a list page. emptyContainer,
 * emptySortText and emptyTitle are the same views as clEmptyContainer, tvEmptyTopSort and
 * tvEmptyTitle.
 */
class AppTrafficItemBinding(
    @JvmField val clEmptyContainer: ConstraintLayout,
    @JvmField val ivEmptyImg: AppCompatImageView,
    @JvmField val tvEmptyInfo: AppCompatTextView,
    @JvmField val tvEmptyTitle: AppCompatTextView,
    @JvmField val tvEmptyTopSort: AppCompatTextView,
    @JvmField val kind: Int
) : ViewBinding {
    val emptyContainer: ConstraintLayout
        get() = clEmptyContainer

    val emptySortText: AppCompatTextView
        get() = tvEmptyTopSort

    val emptyTitle: AppCompatTextView
        get() = tvEmptyTitle

    /**
     * Returns the first constructor field, which bind fills with the view it was given, so the
     * root is the inflated layout itself.
     */
    override fun getRoot(): ConstraintLayout = clEmptyContainer

    companion object {
        @JvmStatic
        fun bind(view: View): AppTrafficItemBinding {
            // id is reassigned before each lookup, so a failed lookup leaves it on the missing
            // view. For example, it holds R.id.tvEmptyTitle when only the image and info views
            // were found.
            var id = R.id.ivEmptyImg
            val ivEmptyImg = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivEmptyImg != null) {
                id = R.id.tvEmptyInfo
                val tvEmptyInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (tvEmptyInfo != null) {
                    id = R.id.tvEmptyTitle
                    val tvEmptyTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (tvEmptyTitle != null) {
                        id = R.id.tvEmptyTopSort
                        val tvEmptyTopSort = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (tvEmptyTopSort != null) {
                            // The cast throws ClassCastException if the given view is not a
                            // ConstraintLayout; kind is always 0 on this path.
                            return AppTrafficItemBinding(view as ConstraintLayout, ivEmptyImg, tvEmptyInfo, tvEmptyTitle, tvEmptyTopSort, 0)
                        }
                    }
                }
            }
            // Reached when any lookup returns null; getResourceName turns the id left in id into
            // its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
