/*
 * Exposes the toolbar's child views as fields once bind has found them. bind fills an empty root
 * with the layout and then looks up the five children in a fixed order. The first lookup that
 * fails stops the search, and the exception names that child.
 */
package toolbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.product.base.R

/**
 * Binds app_toolbar_layout, a merge layout placed inside the toolbar view itself.
 */
class ToolbarBinding(
    private val rootView: View,
    val backButton: ImageView,
    val rightButton: ImageView,
    val rightTextButton: View,
    val statusBar: View,
    val titleView: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * An empty root first gets the layout inflated into it; a missing child throws with its
         * resource name.
         */
        @JvmStatic
        fun bind(rootView: View): ToolbarBinding {
            // Only a ViewGroup with no children is inflated into; a root that already has children
            // is bound as it is, and a root that is not a ViewGroup is never inflated into.
            if (rootView is ViewGroup && rootView.childCount == 0) {
                LayoutInflater.from(rootView.context).inflate(R.layout.app_toolbar_layout, rootView)
            }
            // id always holds the id currently being looked up, so after an early exit it still
            // names the view that was not found.
            var id = R.id.title_bar_back
            run {
                // return@run leaves only the run block and falls through to the throw; a complete
                // set of views returns from bind itself.
                val backButton = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.title_bar_btn
                val rightButton = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.title_right_btn_container
                val rightTextButton = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
                id = R.id.space_statusbar
                val statusBar = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
                id = R.id.title_bar_title
                val titleView = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                return ToolbarBinding(rootView, backButton, rightButton, rightTextButton, statusBar, titleView)
            }
            // Reached only when a lookup returned null. For example, if title_bar_btn is absent,
            // id still equals R.id.title_bar_btn and its resource name appears in the message.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
