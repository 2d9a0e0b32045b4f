/*
 * Row click action chosen by kind; kind 2 puts the row's AppAssayInfo and the listener, as
 * TimeRangeProvider, into DetailActivity's static fields, then starts DetailActivity from the
 * row's context.
 */
package app.actions

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.assay.AppAssayInfo
import app.assay.ui.TimeRangeProvider
import com.pellenor.manager.charging.business.detail.DetailActivity

/**
 * Row click of a list; kind 2 opens the traffic detail of the row's app over the listener's range.
 */
class ClickAction(
    val holder: RecyclerView.ViewHolder,
    val item: Any,
    val listener: Any?,
    val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            2 -> {
                // The data travels in static fields, not Intent extras, so both are set before
                // startActivity.
                DetailActivity.trafficInfo = item as AppAssayInfo
                DetailActivity.appInfo = listener as TimeRangeProvider?
                val context = holder.itemView.context
                context.startActivity(Intent(context, DetailActivity::class.java))
            }
        }
    }
}
