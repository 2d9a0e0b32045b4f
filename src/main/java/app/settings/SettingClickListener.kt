/*
 * Click handler for the settings screen, with its action fixed by kind. 0 opens AboutUsActivity, 1
 * shows a feedback MessageDialog, and any other value opens RetainActivity. It reaches the host
 * through fragment.fragment.
 */
package app.settings

import android.view.View
import app.dialog.MessageDialog
import app.login.ui.ResourceUtils
import com.pellenor.manager.charging.R
import com.zalneren.cleanup.business.aboutus.AboutUsActivity
import com.zalneren.cleanup.business.retain.RetainActivity
import com.zalneren.cleanup.business.setting.SettingFragmentView

class SettingClickListener(val fragment: SettingFragmentView, val kind: Int) : (View) -> Unit {

    override fun invoke(v: View) {        when (kind) {
            0 -> {
                // Fragment.context is null while the fragment is detached, so the activity is then
                // simply not started.
                val weakReference = fragment.fragment.context
                if (weakReference != null) {
                    AboutUsActivity.start(weakReference)
                }
            }
            1 -> {
                // Unlike the other branches, requireContext throws IllegalStateException when the
                // fragment is detached.
                val requireContext = fragment.fragment.requireContext()
                val messageDialog = MessageDialog(requireContext, 0)
                // The dialog is stored on the view first and then shown through that field.
                fragment.feedbackDialog = messageDialog
                messageDialog.content = ResourceUtils.getString(R.string.cnllgx_app_str_dialog_contact_customer_service)
                messageDialog.label = ResourceUtils.getString(R.string.cnllgx_app_str_dialog_feedback_text)
                fragment.feedbackDialog.show()
            }
            else -> {
                val context = fragment.fragment.context
                if (context != null) {
                    RetainActivity.start(context)
                }
            }
        }
    }
}
