/*
 * Handles clicks on FontSettingDialog buttons: type 0 only dismisses, any other type dismisses and
 * then runs confirmCallback if it is set.
 */
package app.dialog

import android.view.View

internal class FontSettingClickListener(private val base: FontSettingDialog, private val type:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                base.dismiss()
            }
            else->{
                base.dismiss()
                base.confirmCallback?.invoke()
            }
        }
    }
}
