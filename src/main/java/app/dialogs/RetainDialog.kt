/*
 * Shows a confirm dialog for starting or stopping album retain, with the button text, title and
 * cancel visibility chosen by RetainStopMode. Confirm runs onConfirm, if it is set, and then
 * dismisses. Cancel only dismisses, and touching outside does nothing.
 */
package app.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.login.ui.ResourceUtils
import binding.RetainDialogBinding
import com.zalneren.cleanup.R

class RetainDialog(context: Activity, private val mRetainType: RetainStopMode): SafeDialog(context) {
    private val binding by lazy { RetainDialogBinding.inflate(layoutInflater) }

    /**
     * Assign this before the user can tap confirm; left null, confirm only closes the dialog, and
     * any value the callback returns is ignored.
     */
    var onConfirm: (() -> Any?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        // Both stop modes share the clear-album title and differ only in the confirm text.
        when (mRetainType) {
            RetainStopMode.STOP_ALL_RETAIN -> {
                binding.tvConfirm.text = ResourceUtils.getString(R.string.str_stop_retain_album_text)
                binding.tvMsgTitle.text = ResourceUtils.getString(R.string.str_retain_clear_album_text)
                binding.tvCancel.visibility = View.VISIBLE
            }
            RetainStopMode.START_RETAIN -> {
                binding.tvConfirm.text = ResourceUtils.getString(R.string.str_start_retain_album_text)
                binding.tvMsgTitle.text = ResourceUtils.getString(R.string.str_retain_add_album_text)
                // Start mode hides the cancel text, leaving confirm as the only button shown.
                binding.tvCancel.visibility = View.GONE
            }
            RetainStopMode.STOP_SEL_RETAIN -> {
                binding.tvConfirm.text = ResourceUtils.getString(R.string.str_stop_retain_sel_album_text)
                binding.tvMsgTitle.text = ResourceUtils.getString(R.string.str_retain_clear_album_text)
                binding.tvCancel.visibility = View.VISIBLE
            }
        }

        binding.btnConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
