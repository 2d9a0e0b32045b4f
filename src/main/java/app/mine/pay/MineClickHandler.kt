/*
 * Handles two kinds of input from the mine page in one function object. Type 1 takes an Int?
 * notification state, updates the switch and, when turning it on without system permission, shows
 * a permission dialog. Every other type expects a View and dispatches by type to the subscription
 * page, the notification toggle, network-gated login, the phone login dialog, or a forwarded
 * picture click. Dialogs are cached on the fragment view, so repeated calls reuse one instance.
 * Type 2 writes 0 or 1 into notificationState, the same value form that type 1 reads.
 */
package app.mine.pay

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.dialog.MessageDialog
import app.log.AppLog
import app.util4.NetworkHolder
import app.permission.NotificationPermission
import app.report.stats.ReporterData
import app.prefs.PreferenceStore as AppSettings
import app.login.ui.PhoneLoginDialog
import com.zalneren.cleanup.business.mine.MineFragmentView
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.AppResourceIds as PayR
import com.ixrivia.pay.login.LoginHelper
import com.ixrivia.pay.report.PayReporter

/**
 * Handler for the mine page; type 1 receives the notification switch state, the others a clicked view.
 */
class MineClickHandler(val fragment: MineFragmentView, val type: Int) :
    (Any?) -> Unit {
    /**
     * For types other than 1, o is cast to a non-null View, so null or a non-View value throws.
     */
    override fun invoke(o: Any?) {
        when (type) {
            1 -> {
                // Any value that is not an Int or null throws here.
                val integer = o as Int?
                // -1 means no change
                if (integer == null || integer != -1) {
                    // Only exactly 1 enables the switch; null, 0 or another value such as 5 all
                    // give false.
                    val enabled: Boolean = integer != null && integer == 1
                    MineFragmentView.updateNotificationSwitch(fragment, enabled)
                    // The system permission is checked only when the switch turns on, so turning
                    // it off never prompts.
                    if (integer != null && integer == 1) {
                        val areNotificationsEnabled: Boolean =
                            NotificationPermission(fragment.fragment.requireActivity()).areNotificationsEnabled()
                        AppLog.info(
                            "MineFragmentView",
                            "areNotificationsEnabled = " + areNotificationsEnabled
                        )
                        if (!areNotificationsEnabled) {
                            val activity2: FragmentActivity? = fragment.fragment.activity
                            if (activity2 != null) {
                                // The dialog is built once, with MineActionLambda actions 1 and 2
                                // as its content and label, and is reused on later calls.
                                if (fragment.notificationDialog == null) {
                                    val messageDialog = MessageDialog(activity2, 1)
                                    messageDialog.content = MineActionLambda(fragment, 1)
                                    messageDialog.label = MineActionLambda(fragment, 2)
                                    fragment.notificationDialog = messageDialog
                                }
                                val notificationDialog = fragment.notificationDialog
                                // Checking isShowing keeps the dialog from being shown twice and
                                // the show event from being reported twice.
                                if (notificationDialog != null && !notificationDialog.isShowing) {
                                    fragment.notificationDialog?.show()
                                    com.bumptech.glide.c_2.y(
                                        ReporterData("permission_custom_show", "mine_notification"),
                                        "show", 2
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> invoke(o as View)
        }
    }

    /**
     * The view argument itself is not read, and dispatch uses only type. Type 1 reaching here
     * falls to the picture click.
     */
    fun invoke(view: View) {
        when (type) {
            0 -> {
                val activity: Context? = fragment.fragment.context
                if (activity != null) {
                    PayHelper.goSubPageOnNotVip(activity, "page_mine")
                }
            }
            2 -> {
                com.bumptech.glide.c_2.y(ReporterData("mine_page", "notification"), "click", 2)
                val isNotificationOpen: Boolean =
                    AppSettings.instance.getBoolean("key_is_notification_open", true)
                val mineViewModel: MineViewModel? = fragment.viewModel as MineViewModel?
                if (mineViewModel != null) {
                    // The posted value toggles the stored setting: stored true, which is the
                    // default when unset, gives 0; stored false gives 1.
                    mineViewModel.notificationState.value = if (isNotificationOpen) 0 else 1
                }
            }
            3 -> {
                com.bumptech.glide.c_2.y(ReporterData("mine_page", "user_info"), "click", 2)
                val context: Context = fragment.fragment.requireContext()
                if (context != null) {
                    // The connectivity manager is fetched from the system once and cached in
                    // NetworkHolder for later clicks.
                    if (NetworkHolder.connectivityManager == null) {
                        val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        NetworkHolder.connectivityManager =
                            (systemService as ConnectivityManager)
                    }
                    val connectivityManager: ConnectivityManager? =
                        NetworkHolder.connectivityManager
                    if (connectivityManager != null) {
                        val activeNetwork: Network? = connectivityManager.activeNetwork
                        if (activeNetwork != null) {
                            val networkCapabilities: NetworkCapabilities? =
                                connectivityManager.getNetworkCapabilities(activeNetwork)
                            // Login starts only when the active network reports INTERNET
                            // capability; that path returns early.
                            if (networkCapabilities != null && networkCapabilities.hasCapability(
                                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                                )
                            ) {
                                LoginHelper.login(
                                    fragment.fragment.requireActivity(),
                                    MineLoginCallback(
                                        context,
                                        fragment
                                    )
                                )
                                return
                            }
                        }
                    }
                }
                // Reached when there is no manager, no active network, no capabilities, or no
                // internet capability. It records a failure and shows a toast.
                PayReporter.loginFail("-1_net_err")
                Toast.makeText(context, PayR.string.cnllgx_pay_load_product_fail, Toast.LENGTH_SHORT)
                    .show()
            }
            4 -> {
                com.bumptech.glide.c_2.y(ReporterData("mine_page", "user_info"), "click", 2)
                // The phone login dialog opens only when LoginHelper reports the user as logged
                // in.
                if (LoginHelper.isLogin()) {
                    val context2: Context? = fragment.fragment.context
                    if (context2 != null) {
                        if (fragment.phoneLoginDialog == null) {
                            fragment.phoneLoginDialog = PhoneLoginDialog(context2, 2, 0)
                        }
                        val phoneLoginDialog: PhoneLoginDialog? = fragment.phoneLoginDialog
                        if (phoneLoginDialog != null) {
                            // The callback is reassigned on every click, even when the cached
                            // dialog is reused.
                            phoneLoginDialog.callback = MineActionLambda(
                                fragment,
                                0
                            )
                        }
                        val phoneLoginDialog2: PhoneLoginDialog? = fragment.phoneLoginDialog
                        if (phoneLoginDialog2 != null && !phoneLoginDialog2.isShowing) {
                            val phoneLoginDialog3: PhoneLoginDialog? = fragment.phoneLoginDialog
                            phoneLoginDialog3?.show()
                        }
                    }
                }
            }
            else -> fragment.mViewBinding.minePicture.performClick()
        }
    }
}
