/*
 * Two suspend function objects split resume handling. The outer one starts repeatOnResumed with
 * the inner task. The inner task runs on each resume: it refreshes user info and recomputes the
 * notification switch. The switch is shown on only when both the app preference, which defaults to
 * true, and the system permission are enabled.
 */
package app.mine.pay

import androidx.lifecycle.LifecycleOwner
import app.util6.AppUtils.Companion as LifecycleUtils
import app.log.AppLog
import app.permission.NotificationPermission
import app.prefs.PreferenceStore as AppSettings
import com.tools.pay.utils.ToastUtils
import com.pellenor.manager.charging.R
import com.zalneren.cleanup.business.mine.MineFragmentView
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [MineResumeTask] whenever the owner is resumed.
 */
class MineStateCollectTask(
    val lifecycleOwner: LifecycleOwner,
    val fragment: MineFragmentView
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LifecycleUtils.repeatOnResumed(lifecycleOwner, MineResumeTask(fragment))
    }
}

/**
 * Refreshes the user info and syncs the notification switch with the app and system settings.
 */
class MineResumeTask(val fragment: MineFragmentView) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.debug("MineFragmentView", "viewModel.queryUserInfo Function Start")
        val mineViewModel = fragment.viewModel as MineViewModel?
        mineViewModel?.queryUserInfo()
        val isSettingOpen: Boolean =
            NotificationPermission(fragment.fragment.requireActivity()).areNotificationsEnabled()
        // When the flag is set, the system setting is acted on once. Denied shows a toast; granted
        // stores the preference as true. The flag is then cleared so later resumes skip this step.
        if (fragment.openFromDialog) {
            if (!isSettingOpen) {
                ToastUtils.show(R.string.cnllgx_app_str_permission_denied)
            } else {
                AppSettings.instance.putBoolean("key_is_notification_open", true)
            }
            fragment.openFromDialog = false
        }
        val isAppOpen: Boolean = AppSettings.instance.getBoolean("key_is_notification_open", true)
        AppLog.info(fragment.TAG, "onResumed() openFromDialog = " + fragment.openFromDialog)
        AppLog.info(fragment.TAG, "onResumed() isAppOPen = " + isAppOpen)
        AppLog.info(fragment.TAG, "onResumed() isSettingOpen = " + isSettingOpen)
        // Example: preference true but permission denied gives false, so the switch shows off.
        MineFragmentView.updateNotificationSwitch(fragment, isAppOpen && isSettingOpen)
    }
}
