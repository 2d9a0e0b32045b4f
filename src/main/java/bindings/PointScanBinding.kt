/*
 * Inflates the point-scan layout with no parent and returns its button and list, or throws naming
 * the first missing id. The caller must attach the root itself.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zalneren.cleanup.R

/**
 * Binds activity_point_scan_layout.
 */
class PointScanBinding(
    private val rootView: View,
    val button: View,
    val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PointScanBinding {
            val view = inflater.inflate(R.layout.activity_point_scan_layout, null, false)
            // The button id comes from the R class of com.pellenor.manager.charging, while the
            // layout and list ids come from com.zalneren.cleanup.R.
            var id = com.pellenor.manager.charging.R.id.button
            run {
                // return@run ends only the block and sends control to the throw, with id still
                // holding the lookup that failed.
                val button = ViewBindings.findChildViewById<View>(view, id) ?: return@run
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
                return PointScanBinding(view, button, recyclerView)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
