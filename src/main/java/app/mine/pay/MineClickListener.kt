/*
 * Handles clicks on the mine page rows, choosing the action by mineAction. The actions open
 * about-us, the retain screen, subscription management, a feedback dialog or the message list. Any
 * other value leads to a logout confirmation. Most branches report a click event before acting.
 * Branches that need a context skip silently when the fragment has none.
 */
package app.mine.pay

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.action.ViewActionListener
import app.dialog.MessageDialog
import app.report.stats.ReporterData
import app.login.ui.ResourceUtils as ResUtils
import com.pellenor.manager.charging.R
import com.zalneren.cleanup.business.aboutus.AboutUsActivity
import com.zalneren.cleanup.business.mine.MineFragmentView
import com.zalneren.cleanup.business.retain.RetainActivity
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.base.ui.ConfirmDialog
import com.ixrivia.pay.login.LoginHelper

/**
 * mineAction is fixed at construction, so each clickable row needs its own instance.
 */
class MineClickListener(
    val fragment: MineFragmentView,
    val mineAction: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mineAction) {
            0 -> {
                com.bumptech.glide.c_2.y(ReporterData("mine_page", "about_us"), "click", 2)
                // This uses the view's own context, unlike the other branches, which read the
                // hosting fragment's context.
                fragment.context.startActivity(Intent(fragment.context, AboutUsActivity::class.java))
            }
            1 -> {
                val activity = fragment.fragment.context
                if (activity != null) {
                    RetainActivity.start(activity)
                }
            }
            2 -> {
                com.bumptech.glide.c_2.y(ReporterData("mine_page", "sub_manager"), "click", 2)
                val context = fragment.fragment.context
                if (context != null) {
                    PayHelper.goSubManager(context, R.string.cnllgx_app_str_mine_subscribemanager_text)
                    // The page-show event is reported only after the subscription manager is
                    // actually opened.
                    com.bumptech.glide.c_2.y(ReporterData("page", "sub_manager"), "show", 2)
                }
            }
            3 -> {
                com.bumptech.glide.c_2.y(ReporterData("mine_page", "feedback"), "click", 2)
                val activity = fragment.fragment.requireContext()
                // A new MessageDialog is created on every click and replaces any earlier one
                // stored on the fragment.
                val messageDialog = MessageDialog(activity, 0)
                fragment.feedbackDialog = messageDialog
                messageDialog.content = ResUtils.getString(R.string.cnllgx_app_str_dialog_contact_customer_service)
                messageDialog.label = ResUtils.getString(R.string.cnllgx_app_str_dialog_feedback_text)
                fragment.feedbackDialog.show()
                com.bumptech.glide.c_2.y(ReporterData("page", "feedback"), "show", 2)
            }
            4 -> {
                val activity2 = fragment.fragment.context
                if (activity2 != null) {
                    PayHelper.openMessageListActivity(activity2)
                }
            }
            else -> if (!LoginHelper.isLogin()) {
                // When not logged in, only a toast appears and no confirmation dialog is built.
                Toast.makeText(fragment.context, R.string.cnllgx_app_n_l_a, Toast.LENGTH_SHORT).show()
            } else {
                val confirmDialog = ConfirmDialog(fragment.context)
                confirmDialog.setContentMessage(R.string.cnllgx_app_l_o_c)
                confirmDialog.setCancelBtnText(R.string.cnllgx_app_c)
                confirmDialog.setOkBtnText(R.string.cnllgx_app_s_l)
                // The OK button runs ViewActionListener action 4, which gets both the fragment and
                // this dialog to act on.
                confirmDialog.setOnOkBtnClickListener(
                    ViewActionListener(
                        4,
                        fragment, confirmDialog
                    )
                )
                confirmDialog.show()
            }
        }
    }
}
