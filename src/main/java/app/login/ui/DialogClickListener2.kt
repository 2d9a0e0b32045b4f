/*
 * Handles a click on a PhoneLoginDialog button: type 0 only dismisses, and any other type runs the
 * dialog's callback first, then dismisses.
 */
package app.login.ui

import android.view.View

class DialogClickListener2(
    val dialog: PhoneLoginDialog,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                (dialog.callback)?.invoke()
                dialog.dismiss()
            }
        }
    }
}
