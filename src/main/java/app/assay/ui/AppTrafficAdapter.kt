/*
 * Shows one row per AppAssayInfo in the public items list, which callers fill and then notify the
 * adapter about. onCreateViewHolder inflates the row layout and hands the adapter's listener to
 * each AppTrafficViewHolder. onBindViewHolder then reads that listener back from the holder to
 * decide whether the row is clickable.
 */
package app.assay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.ClickAction
import app.assay.AppAssayInfo
import util.setOnClick
import app.utils.CommonUtils
import com.pellenor.manager.charging.R

class AppTrafficAdapter(val listener: TimeRangeProvider?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<AppAssayInfo>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException for any holder that onCreateViewHolder did not create.
        holder as AppTrafficViewHolder
        val itemData = items[position]
        val binding = holder.binding

        binding.appIcon.setImageDrawable(itemData.icon)
        binding.appName.text = itemData.name
        val total_value = itemData.total
        // The two parts returned by formatBytesPair are joined with no separator between them.
        with(CommonUtils.formatBytesPair(total_value)) {
            binding.appDataUsage.text = first + second
        }

        // With no listener, the row gets no click handler and its detail group is hidden.
        val listener = holder.listener
        if (listener != null) {
            holder.itemView.setOnClick(ClickAction(holder, itemData, listener, 2))
        }
        binding.btnDetail.visibility = if (listener != null) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_app_traffic_item, parent, false)
        return AppTrafficViewHolder(view, listener)
    }
}
