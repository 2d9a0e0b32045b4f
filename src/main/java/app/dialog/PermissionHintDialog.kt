/*
 * Shows a centred permission hint that the user can leave only through its two buttons, passing a
 * ReporterData event to c_2.y on each start. Callers set title, message, permissionName and source
 * before show(). All four default to empty strings, so an unset value shows or is reported as
 * empty rather than throwing. onCreate builds the binding from dialog_permission_hint once, and
 * onStart fills the texts and attaches the click handlers.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.R
import databinding.DialogBinding
import app.report.stats.ReporterData
import util.ViewUtils

class PermissionHintDialog(context: Context) : Dialog(context, R.style.AppDialog) {

    lateinit var viewBinding: DialogBinding
    var title: String = ""
    var message: String = ""

    var grantCallback: (() -> Unit)? = null
    var denyCallback: (() -> Unit)? = null

    //传递用于上报的 权限名字 和 埋点来源
    var permissionName: String = ""
    var source:String = ""

    /**
     * Looks up each required view in order, keeping missingId on the current lookup so the
     * exception names the first view not found.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_permission_hint, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.cancel
        val cancel = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
        if (cancel != null) {
            missingId = R.id.divider2
            val divider: View? = ViewBindings.findChildViewById(view, missingId)
            if (divider != null) {
                missingId = R.id.go_auth
                val goAuth = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                if (goAuth != null) {
                    missingId = R.id.msg
                    val msg = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (msg != null) {
                        missingId = R.id.title
                        val titleView = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (titleView != null) {
                            viewBinding = DialogBinding(view as ConstraintLayout, cancel, divider, goAuth, msg, titleView)
                            setContentView(viewBinding.root)

                            window?.let {
                                // Full width but only as tall as the content, centred on screen.
                                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                it.setGravity(Gravity.CENTER)
                            }

                            // Back presses and outside touches cannot close it, so only the grant
                            // and deny handlers dismiss it.
                            setCanceledOnTouchOutside(false)
                            setCancelable(false)
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        c_2.y(ReporterData("permission_hint_show", "${source}_${permissionName}"), "show", 2)

        (viewBinding.secondView as TextView).text = title
        (viewBinding.firstView as TextView).text = message

        // Unlike CustomPermissionDialog, the callback runs before dismiss(), so it executes while
        // the dialog is still showing.
        ViewUtils.setDebouncedClick(viewBinding.fifthView as AppCompatTextView) {
            grantCallback?.invoke()
            dismiss()
        }

        // Deny path uses the same order: callback first, then dismissal.
        ViewUtils.setDebouncedClick(viewBinding.thirdView as AppCompatTextView) {
            denyCallback?.invoke()
            dismiss()
        }
    }
}
