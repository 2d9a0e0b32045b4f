/*
 * Handles both picker dialog buttons: type 0 cancels, and any other type confirms.
 */
package app.picker2

import android.view.View

class PickerClickListener(private val dialog: PickerDialog, private val type: Int) :
    View.OnClickListener {
    private val CANCEL: Int = 0

    override fun onClick(v: View?) {
        // Both paths dismiss only when every picker is valid; otherwise the click is ignored and
        // the dialog stays open.
        when (type) {
            CANCEL -> {
                if (dialog.picker.isAllValid) {
                    dialog.dismiss()
                }
                return
            }

            else -> {
                if (dialog.picker.isAllValid) {
                    dialog.dismiss()
                    // Called after dismiss, and only on confirm.
                    dialog.picker.setupPickers()
                }
                return
            }
        }
    }
}
