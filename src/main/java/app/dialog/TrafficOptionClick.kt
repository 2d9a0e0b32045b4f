package app.dialog

import android.view.View

/**
 * Click handler that forwards its fixed option index to TrafficUnitDialog.selectUnit.
 */
internal class TrafficOptionClick(val dialog: TrafficUnitDialog, val selected: Int): (View) -> Unit{
    override fun invoke(view: View) {
       dialog.selectUnit(selected)
    }
}
