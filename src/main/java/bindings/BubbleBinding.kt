/*
 * bind works on a view that is already inflated. It looks up a title, a count text, a second text
 * and an action view inside rootView and returns them, or throws naming the first id it could not
 * find.
 */
package bindings

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zalneren.cleanup.R

/**
 * Binds activity_feedback_layout.
 */
class BubbleBinding(
    private val rootView: View,
    val titleView: TextView,
    val countText: TextView,
    val spareText: TextView,
    val actionButton: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): BubbleBinding {
            // id is set before each lookup, so on failure it holds the missing view's id for the
            // message.
            var id = R.id.tvCongratulate
            // Inside run, return@run leaves only the block and falls through to the throw, while
            // the plain return exits bind with the finished binding.
            run {
                val titleView = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.tvSpecificCount
                val countText = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.tvSpecificGrade
                val spareText = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.btnFantastic
                val actionButton = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
                return BubbleBinding(rootView, titleView, countText, spareText, actionButton)
            }
            // Reached only when one of the lookups gave null.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
