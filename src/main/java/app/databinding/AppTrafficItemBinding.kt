/*
 * Inflates the image preview layout without a parent and binds its six required children. It fails
 * fast with the resource name of the first view that is missing.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evtaza.comm.widget.StatusBar
import com.media.picker.R

/**
 * Views of the picker's image preview page (R.layout.activity_preview_image_media). selectIcon is
 * the checkbox.
 */
class AppTrafficItemBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val statusBar: StatusBar,
    @JvmField val container: ConstraintLayout,
    @JvmField val back: AppCompatImageView,
    @JvmField val index: AppCompatTextView,
    @JvmField val checkbox: AppCompatImageView,
    @JvmField val fragmentContainer: FrameLayout
) : ViewBinding {
    val selectIcon: AppCompatImageView
        get() = checkbox

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AppTrafficItemBinding {
            // Because there is no parent and attachToRoot is false, the layout params declared on
            // the root are dropped until a caller adds getRoot() to a container.
            val view = inflater.inflate(R.layout.activity_preview_image_media, null, false)
            // id always holds the view currently being looked up, so when a lookup fails the
            // exception thrown below still names that view.
            var id = R.id.status_bar
            // Each lookup runs only if every earlier one succeeded, in this order: status bar,
            // container, back, index, checkbox, fragment container.
            val statusBar = ViewBindings.findChildViewById<StatusBar>(view, id)
            if (statusBar != null) {
                id = R.id.container
                val container = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (container != null) {
                    id = R.id.back
                    val back = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (back != null) {
                        id = R.id.index
                        val index = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (index != null) {
                            id = R.id.checkbox
                            val checkbox = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                            if (checkbox != null) {
                                id = R.id.fragment_container
                                val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                if (fragmentContainer != null) {
                                    // The cast relies on the layout's root being a
                                    // ConstraintLayout; any other root throws ClassCastException
                                    // here.
                                    return AppTrafficItemBinding(
                                        view as ConstraintLayout, statusBar, container, back, index, checkbox, fragmentContainer
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached from the first null lookup. For example, a layout without R.id.back leaves
            // id at R.id.back, and the message names that resource.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
