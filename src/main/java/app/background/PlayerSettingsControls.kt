/*
 * Owns a RecyclerView inside a focusable, wrap-content PopupWindow and three adapters built at
 * construction: settingsAdapter for the two main rows, and two RequestBodyFactory lists, kind 1
 * for text and kind 0 for audio. displaySettingsWindow swaps the adapter shown and reopens the
 * popup at the given anchor.
 */
package app.background

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.media3.common.Tracks
import androidx.media3.ui.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import playerimpl.MediaPlayer2

/**
 * The settings popup of a player view, shown at [anchorView]. Its main rows are subtitles (row 0,
 * opening [primaryOptionsAdapter]) and audio (row 1, opening [secondaryOptionsAdapter]); the track
 * rows change the track parameters of [player].
 */
class PlayerSettingsControls(val anchorView: View) {
    var player: MediaPlayer2? = null

    val resources: Resources = anchorView.resources

    private val settingsView = RecyclerView(anchorView.context).apply {
        layoutManager = LinearLayoutManager(context)
    }

    val settingsWindow = PopupWindow(
        settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
    )

    val settingsAdapter = SettingsAdapter(
        this,
        arrayOf(
            resources.getString(R.string.exo_controls_cc_enabled_description),
            resources.getString(R.string.exo_track_selection_title_audio)
        )
    )

    val primaryOptionsAdapter = RequestBodyFactory(1, this)

    val secondaryOptionsAdapter = RequestBodyFactory(0, this)

    /** Shows [adapter] in the popup below [anchorView]; a track list is filled from the player's current tracks first. */
    fun displaySettingsWindow(adapter: RecyclerView.Adapter<*>, anchorView: View) {
        if (adapter is RequestBodyFactory) {
            // Refilling here, not at construction, keeps the track list in step with the player's
            // current tracks; a missing player gives Tracks.EMPTY, so only the first row shows.
            adapter.init(player?.currentTracks ?: Tracks.EMPTY)
        }
        settingsView.adapter = adapter
        settingsWindow.dismiss()
        settingsWindow.showAsDropDown(anchorView)
    }
}
