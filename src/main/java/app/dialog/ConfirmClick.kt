/*
 * Click handler for a MessageDialog: mode 0 runs the dialog's content as a function and any other
 * mode runs its label, then the dialog is dismissed either way.
 */
package app.dialog

import android.view.View

internal class ConfirmClick(private val dialog: MessageDialog, private val mode:Int):
    (View) -> Unit {

    override fun invoke(view: View) {
        when(mode){
            0 ->{
                @Suppress("UNCHECKED_CAST")
                (dialog.content as (()-> Unit)?)?.invoke()
                dialog.dismiss()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (dialog.label as (()-> Unit)?)?.invoke()
                dialog.dismiss()
            }
        }
    }
}
