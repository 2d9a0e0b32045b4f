/*
 * Holds one day cell's view and the column it was placed in.
 */
package app.flower

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FlowerDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var column = 0
}
