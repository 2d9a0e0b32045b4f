/*
 * Inflates the toolbar demo layout with no parent and returns its three StateToolbarView
 * instances, checked in the order toolbar1, toolbar2, toolbar3. A missing toolbar stops the
 * checks, and the exception names it.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zalneren.cleanup.R
import com.zalneren.cleanup.widget.StateToolbarView

/**
 * Binds activity_toolbar_demo_layout.
 */
class ToolbarDemoBinding(
    private val rootView: View,
    val toolbar1: StateToolbarView,
    val toolbar2: StateToolbarView,
    val toolbar3: StateToolbarView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ToolbarDemoBinding {
            val view = inflater.inflate(R.layout.activity_toolbar_demo_layout, null, false)
            // id is updated before each lookup, so the message below names whichever toolbar was
            // absent.
            var id = R.id.toolbar1
            run {
                // The elvis return@run leaves only the run block. If no lookup is null, the return
                // inside the block exits inflate directly.
                val toolbar1 = ViewBindings.findChildViewById<StateToolbarView>(view, id) ?: return@run
                id = R.id.toolbar2
                val toolbar2 = ViewBindings.findChildViewById<StateToolbarView>(view, id) ?: return@run
                id = R.id.toolbar3
                val toolbar3 = ViewBindings.findChildViewById<StateToolbarView>(view, id) ?: return@run
                return ToolbarDemoBinding(view, toolbar1, toolbar2, toolbar3)
            }
            // Reached only after one of the lookups returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
