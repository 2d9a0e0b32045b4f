/*
 * Builds a track list: init rebuilds items from the player's Tracks, and binding offsets positions
 * by one because row 0 is the auto or off choice. Each row's check mark comes from the group's
 * isTrackSelected, so it reflects the player's state at bind time, not a local selection.
 */
package app.background

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.Tracks
import androidx.media3.ui.DefaultTrackNameProvider
import androidx.media3.ui.R
import androidx.recyclerview.widget.RecyclerView

/**
 * The track list of the settings popup of [controls]; kind 0 lists audio tracks under an "auto"
 * row, kind 1 text tracks under an "off" row. A click on the first row runs ClickDispatcher kind 0
 * or 2, on a track ActionClickListener kind 0.
 */
class RequestBodyFactory(val kind: Int, val controls: PlayerSettingsControls) : PreviewFragment(controls) {
    val items = ArrayList<SelectionItem>()

    /** Lists the supported tracks of this kind's type in [tracks]. */
    fun init(tracks: Tracks) {
        val type = if (kind == 0) C.TRACK_TYPE_AUDIO else C.TRACK_TYPE_TEXT
        val names = DefaultTrackNameProvider(controls.resources)
        items.clear()
        for (group in tracks.groups) {
            // Groups of the other type, and unsupported tracks, are skipped, so indexes in items
            // need not match track indexes in a group.
            if (group.type != type) continue
            for (i in 0 until group.length) {
                if (group.isTrackSupported(i)) {
                    items.add(SelectionItem(group, i, names.getTrackName(group.getTrackFormat(i))))
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * One more than the tracks for the leading row; with no tracks the list still has that one
     * row.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView.findViewById<TextView>(R.id.exo_text)
        val check = holder.itemView.findViewById<View>(R.id.exo_check)
        if (position == 0) {
            text.setText(if (kind == 0) R.string.exo_track_selection_auto else R.string.exo_track_selection_none)
            // The first row is checked only when none of the listed tracks is selected.
            check.visibility = if (items.none { it.groupInfo.isTrackSelected(it.trackIndex) }) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener(ClickDispatcher(if (kind == 0) 0 else 2, this))
            return
        }
        val item = items[position - 1]
        text.text = item.label
        check.visibility = if (item.groupInfo.isTrackSelected(item.trackIndex)) View.VISIBLE else View.INVISIBLE
        // Without a player the row shows its text and check but gets no new click listener.
        val player = controls.player ?: return
        holder.itemView.setOnClickListener(ActionClickListener(0, this, player, item.groupInfo.group, item))
    }
}
