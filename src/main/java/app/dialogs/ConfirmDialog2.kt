/*
 * Shows a confirm dialog that touching outside cannot close; confirm runs the optional callback
 * and then dismisses, while cancel only dismisses.
 */
package app.dialogs

import android.os.Bundle
import base.BaseActivity
import binding.ConfirmDialogBinding

class ConfirmDialog2(context: BaseActivity, private val onConfirm: (() -> Unit)?) : SafeDialog(context) {
    private val binding by lazy { ConfirmDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        binding.btnConfirm.setOnClickListener {
            // A null callback makes confirm behave exactly like cancel.
            onConfirm?.invoke()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
