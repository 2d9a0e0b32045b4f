/*
 * Shows a confirmation for deleting or leaving media, with the layout chosen by type and the
 * strings chosen by isVideo. Both branches give the window the same shape and turn off closing by
 * an outside touch. Both then wire confirm to run the optional callback before dismissing, and
 * cancel to dismiss only. The binding is created lazily on first access inside onCreate, so type
 * alone fixes which layout is inflated.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.login.ui.ResourceUtils
import app.util5.AppUtils
import binding.DeleteMediaBinding
import binding.LeaveDialogBinding
import com.zalneren.cleanup.R

class MediaDeleteDialog(context: Context, private val isVideo: Boolean, private val onConfirm: (() -> Unit)?, private val type: Int) : SafeDialog(context) {

    companion object {
        /**
         * Type 0 is the only value that selects the delete branch in onCreate.
         */
        const val defaultType = 0
    }

    // Type 1 uses the leave layout, every other type the delete layout
    private val binding by lazy {
        if (type != 1) DeleteMediaBinding.inflate(layoutInflater)
        else LeaveDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delete branch reads the binding as the delete layout and the else branch reads it as
        // the leave layout, which matches type 1.
        when (type) {
            defaultType -> {
                super.onCreate(savedInstanceState)

                setContentView((binding as DeleteMediaBinding).root)
                setCanceledOnTouchOutside(false)

                window?.run {
                    // Pads the window's decor view by 30dp on the left and right, so with the
                    // width set to match parent the content spans the screen minus 60dp.
                    decorView.setPadding(AppUtils.dipToIntPx(30), 0, AppUtils.dipToIntPx(30), 0)
                    attributes?.run {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                (binding as DeleteMediaBinding).tvMsgTitle.text =  ResourceUtils.getString(if (isVideo) R.string.str_del_video_text else R.string.str_del_photo_text)
                (binding as DeleteMediaBinding).tvMsgDesc.text =  ResourceUtils.getString(if (isVideo) R.string.str_del_video_msg_text else R.string.str_del_photo_msg_text)
                (binding as DeleteMediaBinding).btnConfirm.setOnClickListener {
                    // The callback runs before dismiss; with a null callback confirm is a plain
                    // close.
                    onConfirm?.invoke()
                    dismiss()
                }
                (binding as DeleteMediaBinding).btnCancel.setOnClickListener {
                    dismiss()
                }
            }
            else -> {
                super.onCreate(savedInstanceState)

                // The leave layout gets only a title, chosen by isVideo, and no description text.
                setContentView((binding as LeaveDialogBinding).root)
                setCanceledOnTouchOutside(false)


                window?.run {
                    decorView.setPadding(AppUtils.dipToIntPx(30), 0, AppUtils.dipToIntPx(30), 0)
                    attributes?.run {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                (binding as LeaveDialogBinding).tvMsgTitle.text =  ResourceUtils.getString(if (isVideo) R.string.str_leave_dialog_video_msg else R.string.str_leave_dialog_photo_msg)
                (binding as LeaveDialogBinding).btnCancel.setOnClickListener {
                    dismiss()
                }
                (binding as LeaveDialogBinding).btnConfirm.setOnClickListener {
                    onConfirm?.invoke()
                    dismiss()
                }
            }
        }
    }
}
