/*
 * The holder installs its click listener once at creation, so rebinding changes no listener; the
 * dispatcher receives the holder itself.
 */
package app.background

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A main row of the settings popup of [controls]; a click opens the row's track list (ClickDispatcher
 * kind 1).
 */
class FlowerViewModel(itemView: View, val controls: PlayerSettingsControls) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener(ClickDispatcher(1, this))
    }
}
