/*
 * Click handler for PhoneLoginDialog buttons: mode 0 dismisses the dialog and then runs its
 * callback, and other modes only dismiss.
 */
package app.dialog

import android.view.View
import app.login.ui.PhoneLoginDialog

//登录弹框按钮点击
class DialogDismissClick(private val dialog: PhoneLoginDialog, private val mode:Int) : (View) -> Unit{

    override fun invoke(view: View) {
        if (mode == 0){
            dialog.dismiss()
            dialog.callback?.invoke()
        } else{
            dialog.dismiss()
        }
    }
}
