/*
 * RecyclerView adapter that shows each pair as one item_detail row, with the first value formatted
 * as a time and the second as a byte count. Callers fill items directly and then notify the
 * adapter. The view holder's binding is built by looking up the two text views by ID by hand.
 */
package app.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.pellenor.manager.charging.R
import databinding.ItemDetailBinding
import app.utils.CommonUtils.formatBytes
import app.util.AppSettings

class DetailAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pairs are (time, traffic bytes), and list order is display order.
     */
    val items = ArrayList<Pair<Long, Long>>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail, parent, false)
        // id is reassigned before each lookup, so the exception below names whichever view was
        // missing.
        var id = R.id.time
        val time = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
        if (time != null) {
            id = R.id.traffic
            val traffic = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
            if (traffic != null) {
                // The inflated root is cast to LinearLayout, so a layout with another root type
                // throws ClassCastException.
                return DetailViewHolder(
                    ItemDetailBinding(view as LinearLayout, time, traffic, 0)
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailViewHolder).binding.run {
            items[position].run {
                traffic.text = formatBytes(second)
                time.text = AppSettings.formatTime(first)
            }
        }
    }
}
