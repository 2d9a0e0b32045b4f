/*
 * Handles a click by casting four untyped arguments to the types that the branch chosen by
 * [action] expects. Action 0 applies a chosen track from a TrackGroup to the player and then
 * closes the settings window. Any other action toggles whether a MediaInfoHolder group is
 * all-selected and refreshes its list. The listener keeps no state of its own: every change lands
 * on the passed objects. An argument of the wrong type throws ClassCastException only when the
 * view is clicked.
 */
package app.background

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.login.ui.ResourceUtils
import app.repeat.ChildImageAdapter
import app.repeat.RepeatGroupViewHolder
import app.repeat.RepeatAdapter
import com.zalneren.cleanup.R
import com.google.common.collect.ImmutableList
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import playerimpl.MediaPlayer2
import storage.media.MediaInfoHolder
import trackselection.PlayerParams
import trackselection.PlayerParamsBuilder

/**
 * target, payload, extra and extraTwo have meaning only inside the branch that action selects, so
 * a caller must pass them in the order and types that branch casts to.
 */
class ActionClickListener(
    val action: Int,
    val target: Any,
    val payload: Any,
    val extra: Any,
    val extraTwo: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as PreviewFragment
                val controller = payload as Player
                val trackInfo = extra as TrackGroup
                val item = extraTwo as SelectionItem
                val basePlayer = controller as Player
                // If the player does not report command 29 as available, the click does nothing
                // and the settings window stays open.
                if (basePlayer.isCommandAvailable(29)) {
                    val player = (basePlayer as MediaPlayer2)
                    // The builder is seeded with the player's current parameters. It then gets an
                    // override that pins this group to the item's single track index, and an
                    // enable call for the item's group type.
                    val builder = PlayerParamsBuilder(player.getTrackParameters())
                    builder.setOverrideForType(
                        TrackSelectionOverride(
                            trackInfo,
                            ImmutableList.of(item.trackIndex)
                        )
                    )
                    builder.enableTrackType(item.groupInfo.group.type)
                    player.setTrackParameters(PlayerParams(builder))
                    val factory = fragment as RequestBodyFactory
                    // Only kind 0 writes the item's label into subtext slot 1. Other kinds leave
                    // the subtexts as they are, but the window is still dismissed.
                    when (factory.kind) {
                        0 -> factory.controls.settingsAdapter.subTexts[1] = item.label
                        else -> {}
                    }
                    fragment.host.settingsWindow.dismiss()
                }
            }

            else -> {
                target as MediaInfoHolder
                val holder = payload as RepeatGroupViewHolder
                val adapter = extra as RepeatAdapter
                val imageAdapter = extraTwo as ChildImageAdapter
                // The flag is toggled before it is read, so the button text shows the next action.
                // Right after selecting all it offers to cancel, and right after clearing it
                // offers to select all.
                target.isSelectable = !target.isSelectable
                (holder.viewBinding.actionView as AppCompatTextView).text = if (target.isSelectable) {
                    ResourceUtils.getString(R.string.str_cancel_all_choice)
                } else {
                    ResourceUtils.getString(R.string.str_all_choice)
                }
                val mediaInfos = target.mediaInfos
                // The first item keeps its state when everything is selected.
                mediaInfos.forEachIndexed { idx, mediaInfo ->
                    if (idx != 0 || !target.isSelectable && idx == 0) {
                        mediaInfo.checked = target.isSelectable
                    }
                }
                // The group is passed with its index in the adapter's groups (row 0 is the
                // header).
                adapter.onItemChecked?.invoke(
                    target,
                    holder.absoluteAdapterPosition - 1
                )
                // The image adapter is redrawn in full after the callback, so its views show the
                // checked flags just written.
                imageAdapter.notifyDataSetChanged()
            }
        }
    }
}
