/*
 * Passes the chosen TrafficUnit to a callback typed Any?, so the receiver must cast it back.
 */
package app.traffic.helper

import app.dialog.TrafficUnitDialog
import com.pellenor.manager.charging.bean.TrafficUnit

/**
 * Hands the unit picked in the dialog on to the callback.
 */
internal class TrafficUnitPicker(private val callback: (Any?) -> Unit, val dialog: TrafficUnitDialog) {
    fun unitPicked(unit: TrafficUnit) {
        callback(unit)
    }
}
