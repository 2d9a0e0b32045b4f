package com.ixrivia.pay.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.base.ui.ConfirmDialog

object NotificationPermissionUtils {

    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun launchNotificationPermissionActivity(context: Context) {
        if (!areNotificationsEnabled(context)) {
            NotificationPermissionActivity.launch(context)
        }
    }

    /**
     * Asks, when notifications are off, whether to open the system notification settings.
     */
    fun showNotificationPermissionDialog(context: Context) {
        if (areNotificationsEnabled(context)) {
            return
        }
        val dialog = ConfirmDialog(context)
        dialog.setContentMessage(AppResourceIds.string.cnllgx_pay_vip_notification_permission_desc)
        dialog.setCancelBtnText(AppResourceIds.string.cnllgx_pay_vip_cancel)
        dialog.setOkBtnText(AppResourceIds.string.cnllgx_pay_vip_open)
        dialog.setOnOkBtnClickListener {
            toNotificationSettings(context)
            false
        }
        dialog.show()
    }

    fun toNotificationSettings(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
