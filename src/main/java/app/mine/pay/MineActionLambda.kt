/*
 * Bundles one action of the mine screen as a no-argument function, chosen by type. Type 0 logs out
 * in the fragment's lifecycle scope, shows a toast and refreshes the view model. Type 1 opens the
 * system notification settings for the app and reports a granted event. Any other type deselects
 * the notification switch and reports a denied event.
 */
package app.mine.pay

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.report.stats.ReporterData
import com.bumptech.glide.c_2
import com.zalneren.cleanup.business.mine.MineFragmentView
import com.ixrivia.pay.AppResourceIds as R
import com.ixrivia.pay.login.LoginHelper
import kotlinx.coroutines.launch
import com.tools.pay.utils.ToastUtils

internal class MineActionLambda(private val view: MineFragmentView, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // Tied to the fragment's lifecycle, so the logout coroutine is cancelled if the
                // fragment's lifecycle is destroyed.
                view.fragment.lifecycleScope.launch {
                    val flag = LoginHelper.logout()
                    if (flag) {
                        ToastUtils.showToast(R.string.cnllgx_pay_logout_success)
                        (view.viewModel as MineViewModel?)?.refresh()
                    } else {
                        ToastUtils.showToast(R.string.cnllgx_pay_logout_fail)
                    }
                }
            }

            1 -> {
                // Set before any settings screen is started, on both the direct path and the
                // fallback path.
                view.openFromDialog = true
                val appContext = view.fragment.requireActivity()
                try {
                    //直接跳转到应用通知设置的代码：
                    val localIntent = Intent()
                    // On API 26 and above the notification settings action is used with the
                    // package extra. Below API 26 only extras are added and no action is set.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        //8.0及以上
                        localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        localIntent.putExtra("android.provider.extra.APP_PACKAGE", appContext.packageName)
                        localIntent.putExtra("android.provider.extra.CHANNEL_ID", appContext.applicationInfo.uid)
                    } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        //7.0-7.1
                        localIntent.putExtra("app_package", appContext.packageName)
                        localIntent.putExtra("app_uid", appContext.applicationInfo.uid)
                    }
                    // Any exception thrown here goes to the catch, which opens the app details
                    // page instead.
                    appContext.startActivity(localIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    //普通跳转到具体app的设置页面
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Builds a package-scheme URI from the package name, which is how the app
                    // details screen is given its target app.
                    val uri = Uri.fromParts("package", appContext.packageName, null)
                    intent.data = uri
                    // An exception from this fallback start is not caught here.
                    appContext.startActivity(intent)
                }
                // Reported once per invocation, whichever settings page was opened.
                c_2.y(ReporterData("permission_custom_granted", "mine_notification"), "click", 2)
            }

            else -> {
                // Reached for every type other than 0 and 1.
                view.mViewBinding.mineNoticeSwitchItemBtn.isSelected = false
                c_2.y(ReporterData("permission_custom_denied", "mine_notification"), "click", 2)
            }
        }
    }
}
