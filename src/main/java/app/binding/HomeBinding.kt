/*
 * Holds the views of the media picker page. inflate builds the page with no parent, looks up ten
 * required children in a fixed order and passes them to the constructor. contentView, anchorView
 * and doneText are read-only aliases, recomputed on each read from ivArrow, toolbar and confirm.
 * The id variable tracks the lookup in progress, so the NullPointerException names the first
 * missing view.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evtaza.comm.widget.StatusBar
import com.media.picker.R

/**
 * Views of the media picker page (R.layout.activity_media_picker). contentView is the folder
 * arrow that turns when the folder popup opens, anchorView the toolbar the popup drops from, and
 * doneText the confirm button that shows the selected count.
 */
class HomeBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val statusBar: StatusBar,
    @JvmField val toolbar: ConstraintLayout,
    @JvmField val ivBack: AppCompatImageView,
    @JvmField val name: AppCompatTextView,
    @JvmField val ivArrow: AppCompatImageView,
    @JvmField val fragmentContainer: FrameLayout,
    @JvmField val bottomView: ConstraintLayout,
    @JvmField val tvHint: AppCompatTextView,
    @JvmField val selectList: RecyclerView,
    @JvmField val confirm: AppCompatTextView
) : ViewBinding {
    /**
     * A getter with no backing field: it always returns ivArrow, so it can never point at a
     * different view than the arrow.
     */
    val contentView: AppCompatImageView
        get() = ivArrow

    /**
     * Like contentView, this is computed from toolbar on each read and stores nothing.
     */
    val anchorView: ConstraintLayout
        get() = toolbar

    val doneText: AppCompatTextView
        get() = confirm

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HomeBinding {
            // A null parent leaves the root attached to nothing, and its layout attributes are not
            // applied as layout params here.
            val view = inflater.inflate(R.layout.activity_media_picker, null, false)
            // Lookups run in the order status_bar, toolbar, iv_back, name, iv_arrow,
            // fragment_container, bottom_view, tv_hint, select_list, confirm. If both name and
            // confirm are missing, the message names name, because the chain stops at the first
            // null.
            var id = R.id.status_bar
            val statusBar = ViewBindings.findChildViewById<StatusBar>(view, id)
            if (statusBar != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (toolbar != null) {
                    id = R.id.iv_back
                    val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (ivBack != null) {
                        id = R.id.name
                        val name = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (name != null) {
                            id = R.id.iv_arrow
                            val ivArrow = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                            if (ivArrow != null) {
                                id = R.id.fragment_container
                                // Kept in a local named container and passed in as
                                // fragmentContainer.
                                val container = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                if (container != null) {
                                    id = R.id.bottom_view
                                    val bottomView = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                    if (bottomView != null) {
                                        id = R.id.tv_hint
                                        val tvHint = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                        if (tvHint != null) {
                                            id = R.id.select_list
                                            val selectList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                            if (selectList != null) {
                                                id = R.id.confirm
                                                val confirm = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                if (confirm != null) {
                                                    // The cast assumes the layout's root element is a
                                                    // ConstraintLayout; any other root throws
                                                    // ClassCastException here.
                                                    return HomeBinding(
                                                        view as ConstraintLayout, statusBar, toolbar, ivBack, name, ivArrow,
                                                        container, bottomView, tvHint, selectList, confirm
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup. The message carries the full resource name, for
            // example one ending in id/tv_hint when tv_hint is missing.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
