/*
 * Holds the view of a month header row, with no state of its own.
 */
package app.flower

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FlowerMonthViewHolder(view: View) : RecyclerView.ViewHolder(view)
