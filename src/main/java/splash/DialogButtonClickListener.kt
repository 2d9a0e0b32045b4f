/*
 * Click handler for a MessageDialog button that dismisses the dialog first and then runs the
 * function held in its content or label slot. A null slot only closes the dialog.
 */
package splash

import android.view.View
import app.dialog.MessageDialog

// type 为 0 时回调 content，否则回调 label
class DialogButtonClickListener(val dialog: MessageDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
                (dialog.content as (() -> Unit)?)?.invoke()
            }

            else -> {
                dialog.dismiss()
                (dialog.label as (() -> Unit)?)?.invoke()
            }
        }

    }
}
