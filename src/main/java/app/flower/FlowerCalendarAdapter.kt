/*
 * Shows the flower calendar list, with each item drawn either as a month header or as a day card.
 * The items are built once, on first access, from FlowerModel.DEFAULT_FLOWER.data. Selected items
 * use view type 0 and show the month layout; all other items use view type 1 and show the day card
 * layout. Each day card loads its image with Glide, shows the name and date, and opens the detail
 * screen through ActionClickListener kind 0. It also stores a column index that
 * FlowerItemDecoration reads to set its spacing.
 */
package app.flower

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.pellenor.manager.charging.R
import databinding.MainBinding
import java.util.Calendar

class FlowerCalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 数据源
    val items: List<FlowerItem> by lazy {
        val now = Calendar.getInstance()
        val start = Calendar.getInstance().apply {
            timeInMillis = now.timeInMillis
            set(Calendar.MILLISECOND, 0)
        }
        val end = Calendar.getInstance().apply {
            timeInMillis = now.timeInMillis
            set(Calendar.MILLISECOND, 0)
        }
        // The lazy list is computed once, so later changes to the source data do not appear in
        // this adapter.
        buildFlowers(FlowerModel.DEFAULT_FLOWER.data, start.timeInMillis, end.timeInMillis)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Selected items become month headers (0); every other item is a day card (1).
        return if (!items[position].selected) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.pm_item_month, parent, false)
            FlowerMonthViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.pm_item_day, parent, false)
            FlowerDayViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FlowerMonthViewHolder -> {
                val month: TextView = holder.itemView.requireChildView(R.id.month)
                // The month item's root must be a LinearLayoutCompat
                holder.itemView as LinearLayoutCompat
                val detail = items[position].detail
                Calendar.getInstance().also {
                    it.timeInMillis = detail.datetime
                    // Calendar.MONTH counts from 0, so January is shown as 1.
                    month.text = "${it.get(Calendar.YEAR)}年${it.get(Calendar.MONTH) + 1}月"
                }
            }

            else -> {
                holder as FlowerDayViewHolder
                // Disabled items get column 1 and enabled items get column 0, which decides which
                // side FlowerItemDecoration pads.
                holder.column = if (!items[position].enabled) 1 else 0
                val detail = items[position].detail
                val itemView = holder.itemView
                val pmBg: ImageView = itemView.requireChildView(R.id.pm_bg)
                val time: TextView = itemView.requireChildView(R.id.time)
                val title: TextView = itemView.requireChildView(R.id.title)
                // The binding is built so that the click listener can reach the root view's
                // context.
                val binding = MainBinding(itemView as ConstraintLayout, pmBg, time, title, 3)
                Glide.with(holder.itemView).load(detail.imageUrl).into(pmBg)
                title.text = detail.name
                Calendar.getInstance().also {
                    it.timeInMillis = detail.datetime
                    // Year, month and day are joined with dots and no zero padding, so month 3
                    // shows as 3, not 03.
                    time.text = "${it.get(Calendar.YEAR)}.${it.get(Calendar.MONTH) + 1}.${
                        it.get(
                            Calendar.DATE
                        )
                    }"
                }
                // A new listener is set on every bind, so a recycled card always opens the detail
                // for its current item.
                binding.root.setOnClickListener(ActionClickListener(0, binding, detail))
            }
        }
    }
}

// Looks up a required child view and fails like generated view bindings when it is missing.
private fun <T : View> View.requireChildView(id: Int): T {
    // findChildViewById searches descendants of this view; a missing id throws with the resource
    // name, as generated bindings do.
    @Suppress("UNCHECKED_CAST")
    return ViewBindings.findChildViewById(this, id) as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
