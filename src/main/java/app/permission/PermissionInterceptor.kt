/*
 * Sits between the permission library and the storage-permission screen, choosing how a request
 * starts and closing the popup afterwards. launchPermissionRequest reads the key_storage
 * preference. When it is true, it shows a PermissionHintDialog whose grant action is a
 * PermissionRequestAction built from this interceptor, the view and the requested permissions.
 * Otherwise it shows an explanation popup over the view and lets the library request the
 * permissions. onDenied writes the user's do-not-ask-again choice back to key_storage, which
 * decides the branch on the next launch, and finishPermissionRequest dismisses the popup.
 */
package app.permission

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.PermissionHintDialog
import app.login.ui.ResourceUtils
import app.prefs.AppPreferences
import com.pellenor.manager.charging.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.zalneren.cleanup.business.auth.AuthPermissionView
import permission.PermissionRequestAction

class PermissionInterceptor(val view: AuthPermissionView) : OnPermissionInterceptor,
    OnPermissionCallback {

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        val permissionName: String =
            ResourceUtils.getString(com.zalneren.cleanup.R.string.str_storage_permission_explain_title)
        val appName = ResourceUtils.getString(com.zalneren.cleanup.R.string.app_name)
        // The app name fills both placeholders of the explanation string.
        val permissionDescription =
            ResourceUtils.formatString(com.zalneren.cleanup.R.string.str_storage_permission_explain, appName, appName)
        val hasRequestPermissions =
            AppPreferences.instance.value.getBoolean("key_storage", false)
        // This branch does not call super, so no request starts here; the dialog and its grant
        // callback take over.
        if(hasRequestPermissions) {
            val dialog = PermissionHintDialog(activity)
            dialog.title = permissionName
            dialog.message = permissionDescription
            dialog.source = "clearmedia"
            dialog.permissionName = "storage"
            dialog.grantCallback = PermissionRequestAction(activity, callback,
                this@PermissionInterceptor,
                view,
                allPermissions)
            dialog.show()
        } else {
            // The popup is created once and cached on view.popupWindow, then reused on later
            // launches with its texts refreshed each time. With a null binding no popup shows, but
            // the request still starts.
            view.binding?.let {
                (it.firstDivider as ConstraintLayout).let { v ->
                    if (view.popupWindow == null) {
                        view.popupWindow = PopupWindow(view.activity).apply {
                            val popupView = LayoutInflater.from(view.activity)
                                .inflate(R.layout.permission_description_popup, v, false)
                            contentView = popupView
                            // 弹窗的宽高
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            // 设置动画
                            animationStyle = android.R.style.Animation_Dialog
                            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            // 以下属性配合可以使弹窗点击空白处消息
                            isTouchable = true
                            isOutsideTouchable = true
                        }
                    }
                    // 显示 PopupWindow
                    view.popupWindow?.apply {
                        contentView.findViewById<TextView>(R.id.tv_title).text = permissionName
                        contentView.findViewById<TextView>(R.id.tv_message).text =
                            permissionDescription
                        // Shown at the top of the window, using the divider only as the anchor.
                        showAtLocation(v, Gravity.TOP, 0, 0)
                    }
                }
            }
            super.launchPermissionRequest(activity, allPermissions, callback)
        }
    }

    override fun deniedPermissionRequest(
        activity: Activity?,
        allPermissions: List<String>?,
        deniedPermissions: List<String>?,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, doNotAskAgain, callback)
    }

    override fun grantedPermissionRequest(
        activity: Activity?,
        allPermissions: List<String>?,
        grantedPermissions: List<String>?,
        allGranted: Boolean,
        callback: OnPermissionCallback?
    ) {
        super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, allGranted, callback)
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
        // Runs when the library finishes, and also from PermissionPageListener on Android R and
        // later, closing the popup if one was created.
        view.popupWindow?.dismiss()
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // When everything is granted below Android 12 (API S), the hosting activity is closed; on
        // newer versions the screen stays open.
        if (all && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            view.activity.finish()
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        // Remember whether the user chose not to be asked again
        AppPreferences.instance.value.putBoolean("key_storage", never)
    }
}
