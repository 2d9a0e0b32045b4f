/*
 * Maps an index onto the SortDialog's time range. Indices 0 and 2 open a TimePickerDialog on the
 * start or end time, sized to the panel's content height. Index 1 resets the start view, and any
 * other index resets the end view.
 */
package app.dialogs

import android.view.View
import app.retain.ui.ClickAction

internal class RetainSelectionClickAction(private val panel: SortDialog, private val index: Int) :
  (View) -> Unit {
  override fun invoke(p1: View) {
    when (index) {
      //start
      0 -> TimePickerDialog(
        panel.mCtx,
        panel.startTime,
        panel.binding.contentLayout.height,
        ClickAction(0, panel, 3)
      ).show()
      //cancel start
      1 -> {
        panel.resetStartTimeView()
      }
      //end
      2 -> TimePickerDialog(
        panel.mCtx,
        panel.endTime,
        panel.binding.contentLayout.height,
        ClickAction(1, panel, 3)
      ).show()
      //cancel end
      else -> {
        panel.resetEndTimeView()
      }
    }
  }
}
