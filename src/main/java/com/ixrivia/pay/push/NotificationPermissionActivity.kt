/*
 * Shows a confirm dialog asking the user to turn on notifications, unless they are already on, and
 * closes once the dialog is handled. Callers start it with launch(context). onCreate checks
 * NotificationPermissionUtils first and finishes at once when notifications are enabled. On
 * Android 8.0, translucent or floating pages get orientation handling twice: a fix before
 * super.onCreate, and no orientation requests in setRequestedOrientation.
 */
package com.ixrivia.pay.push

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.fragment.BaseActivity
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.base.ui.ConfirmDialog
import com.ixrivia.pay.databinding.ActivityNotiPermissionBinding
import com.ixrivia.pay.utils.ActivityCore

class NotificationPermissionActivity : BaseActivity() {

    private val binding by lazy { ActivityNotiPermissionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 8.0透明或浮点页面，修正屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityCore.isTranslucentOrFloating(
                this
            )
        ) {
            ActivityCore.fixOrientation(this)
        }
        // The orientation fix above runs before the base activity's onCreate.
        super.onCreate(savedInstanceState)
        if (NotificationPermissionUtils.areNotificationsEnabled(this)) {
            // 用户已经打开通知权限
            finish()
            return
        }
        showNotificationPermissionDialog(this)
    }

    private fun showNotificationPermissionDialog(activity: Context) {
        val dialog = ConfirmDialog(activity)
        dialog.setContentMessage(AppResourceIds.string.cnllgx_pay_vip_notification_permission_desc)
        dialog.setCancelBtnText(AppResourceIds.string.cnllgx_pay_vip_cancel)
        dialog.setOkBtnText(AppResourceIds.string.cnllgx_pay_vip_open)
        // Any way the dialog is dismissed also finishes the activity.
        dialog.setOnDismissListener {
            finish()
        }
        dialog.setOnOkBtnClickListener {
            // Opens the system notification settings for this app context before finishing.
            NotificationPermissionUtils.toNotificationSettings(activity)
            finish()
            false
        }
        dialog.show()
    }

    override fun getViewRoot(): View {
        return binding.root
    }

    /**
     * Uses the same version and translucency check as onCreate; all other cases go to super.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityCore.isTranslucentOrFloating(
                this
            )
        ) {
            // 8.0透明或浮点页面，不设置屏幕方向
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras or flags, so the caller's context decides the
         * task it joins.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, NotificationPermissionActivity::class.java))
        }
    }
}
