/*
 * Shows a full-screen permission dialog built from dialog_setting_permission, reports each display
 * and hands grant or deny clicks to CustomPermissionClickListener. Callers must set title,
 * message, permissionName and source before show(), because onStart reads all four lateinit fields
 * and would throw if any were unset. onCreate builds the binding once; onStart fills the texts and
 * attaches listeners each time the dialog starts.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.R
import databinding.DialogBinding
import app.report.stats.ReporterData

class CustomPermissionDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Optional; each runs after the dialog is dismissed, and a null one is skipped.
     */
    var grantCallback: (() -> Unit)? = null
    var denyCallback: (() -> Unit)? = null

    lateinit var viewBinding: DialogBinding
    lateinit var title: String
    lateinit var message: String

    //传递用于上报的 权限名字 和 埋点来源
    lateinit var permissionName: String
    lateinit var source: String

    /**
     * Looks up each required child in turn, updating missingId before every lookup so that the
     * exception below names the first view that was not found.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_setting_permission, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.divider2
        val divider: View? = ViewBindings.findChildViewById(view, missingId)
        if (divider != null) {
            missingId = R.id.left
            val left = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
            if (left != null) {
                missingId = R.id.message
                val messageView = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                if (messageView != null) {
                    missingId = R.id.right
                    val right = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                    if (right != null) {
                        missingId = R.id.title
                        val titleView = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                        if (titleView != null) {
                            viewBinding = DialogBinding(view as ConstraintLayout, divider, left, messageView, right, titleView, 2)
                            setContentView(viewBinding.root)
                            window?.apply {
                                // Both dimensions fill the parent, so the dialog window covers the
                                // screen rather than wrapping its content.
                                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // A show event is reported on every start, so a dialog started again is counted again.
        c_2.y(ReporterData("permission_custom_show", "${source}_${permissionName}"), "show", 2)
        (viewBinding.fifthView as AppCompatTextView).text = title
        viewBinding.thirdView.isVisible = true
        (viewBinding.thirdView as AppCompatTextView).text = message
        viewBinding.secondView.setOnClickListener(CustomPermissionClickListener(this,0))
        viewBinding.fourthView.setOnClickListener(CustomPermissionClickListener(this,1))
    }

}
