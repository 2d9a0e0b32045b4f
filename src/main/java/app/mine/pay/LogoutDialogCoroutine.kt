/*
 * Logs out from a confirm dialog while a loading dialog covers the main screen. The loading dialog
 * is shown before the logout call and hidden after it, each time only if the main activity's view
 * is a MainActivityView and the activity is neither destroyed nor finishing. The confirm dialog
 * closes only when logout succeeds.
 */
package app.mine.pay

import android.widget.Toast
import com.pellenor.manager.charging.R
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.main.MainActivityView
import com.zalneren.cleanup.business.mine.MineFragmentView
import com.ixrivia.pay.base.ui.ConfirmDialog
import com.ixrivia.pay.login.LoginHelper

internal suspend fun logoutWithDialog(view: MineFragmentView, ad: ConfirmDialog) {
    // Requires the fragment to be attached to a MainActivity, or this cast throws.
    val mainActivity = view.fragment.activity as MainActivity
    if (mainActivity.getActivityView() is MainActivityView) {
        val activityView = mainActivity.getActivityView() as MainActivityView
        if (!activityView.activity.isDestroyed && !activityView.activity.isFinishing) {
            // The isShowing check keeps a second call from showing the loading dialog again.
            if (!activityView.loadingDialog.isShowing) {
                activityView.loadingDialog.show()
            }
        }
    }
    if (LoginHelper.logout()) {
        Toast.makeText(ad.context, R.string.cnllgx_app_l_o_s, Toast.LENGTH_SHORT).show()
        (view.viewModel as MineViewModel?)?.refresh()
        ad.dismiss()
    } else {
        Toast.makeText(
            ad.context,
            R.string.cnllgx_app_l_o_f, Toast.LENGTH_SHORT
        ).show()

    }
    // The activity is read again after logout, and the same destroyed and finishing guards apply
    // before the dialog is dismissed.
    val currentActivity = view.fragment.activity as MainActivity
    if (currentActivity.getActivityView() is MainActivityView) {
        val activityView = currentActivity.getActivityView() as MainActivityView
        if (!activityView.activity.isDestroyed && !activityView.activity.isFinishing) {
            if (activityView.loadingDialog.isShowing) {
                activityView.loadingDialog.dismiss()
            }
        }
    }
}
