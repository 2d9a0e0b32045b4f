/*
 * Handles clicks on PhoneLoginDialog buttons: kind 0 only dismisses, while any other kind runs the
 * dialog's callback, if set, before dismissing.
 */
package app.login.ui

import android.view.View

class DialogClickListener(
    private val dialog: PhoneLoginDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.callback?.invoke()
                dialog.dismiss()
            }
        }
    }
}
