/*
 * Holds one traffic row and resolves its six child views into an AppTrafficItemBinding once,
 * during construction, so binding needs no further lookups. bindViews checks the views one after
 * another in a fixed order and stops at the first one the layout lacks.
 */
package app.assay.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.AppTrafficItemBinding
import com.pellenor.manager.charging.R

class AppTrafficViewHolder(itemView: View, val listener: TimeRangeProvider?) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * This runs in the constructor, so a row layout that lacks any of the six ids fails inside
     * onCreateViewHolder rather than at bind time.
     */
    private val i_binding: AppTrafficItemBinding = bindViews(itemView)

    val binding: AppTrafficItemBinding
        get() = i_binding

    // Looks up every child view; the first missing one is reported by its resource name
    private fun bindViews(itemView: View): AppTrafficItemBinding {
        // id is reassigned before each lookup, so after a failed check it still holds the id that
        // was not found.
        var id = R.id.appDataUsage
        val appDataUsage = ViewBindings.findChildViewById<TextView>(itemView, id)
        if (appDataUsage != null) {
            id = R.id.appIcon
            val appIcon = ViewBindings.findChildViewById<ImageView>(itemView, id)
            if (appIcon != null) {
                id = R.id.appName
                val appName = ViewBindings.findChildViewById<TextView>(itemView, id)
                if (appName != null) {
                    id = R.id.arrowIcon
                    val arrowIcon = ViewBindings.findChildViewById<ImageView>(itemView, id)
                    if (arrowIcon != null) {
                        id = R.id.btnDetail
                        val btnDetail = ViewBindings.findChildViewById<Group>(itemView, id)
                        if (btnDetail != null) {
                            id = R.id.checkDetails
                            val checkDetails = ViewBindings.findChildViewById<TextView>(itemView, id)
                            if (checkDetails != null) {
                                // The row root must be a ConstraintLayout; any other root type
                                // makes this cast throw.
                                return AppTrafficItemBinding(
                                    itemView as ConstraintLayout, appDataUsage, appIcon, appName,
                                    arrowIcon, btnDetail, checkDetails, 3
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if appDataUsage and appIcon exist but appName does not, id is R.id.appName
        // here, and its resource name goes into the message.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
