/*
 * Intercepts an XXPermissions request so it can be explained before the system asks.
 * launchPermissionRequest drops already granted permissions. It then shows CustomPermissionDialog
 * when a special permission is involved and PermissionHintDialog otherwise, and the dialog's grant
 * action carries the request forward. deniedPermissionRequest reports denials and may open the
 * settings page. finishPermissionRequest clears the requesting flag and removes any popup and
 * lifecycle observer.
 */
package permission

import android.app.Activity
import android.os.Build
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dialog.CustomPermissionDialog
import app.dialog.PermissionHintDialog
import app.flower.ShareBitmapAction
import com.pellenor.manager.charging.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.XXPermissions

class PopupPermissionInterceptor(val describeDeniedPermissions: (List<String>) -> PermissionExtInfo) :
    OnPermissionInterceptor {
    /**
     * Lazily created main-looper Handler, which PermissionRequestAction uses to post a delayed
     * task.
     */
    val handler = lazy(ActionStub.mainHandler)
    var isRequesting = false
    var popupWindow: PopupWindow? = null
    var observer: LifecycleObserver? = null
    /**
     * While true, a permanent denial does not redirect to the settings page;
     * PermissionRequestAction resets it before each popup-mode request.
     */
    var popupRejected = false


    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?,
    ) {
        val neededPermissions = mutableListOf<String>()
        allPermissions.forEach { permission ->
            if (!XXPermissions.isGranted(
                    activity,
                    permission
                )
            ) neededPermissions.add(permission)
        }

        // When everything is already granted, no dialog appears and the default launch runs
        // directly.
        if (neededPermissions.isEmpty()) {
            super.launchPermissionRequest(
                activity,
                allPermissions,
                callback
            )
            return
        }

        // The describer gets only ungranted permissions, for example [CAMERA] when RECORD_AUDIO is
        // already granted.
        val result = describeDeniedPermissions.invoke(neededPermissions)

        if (neededPermissions.isNotEmpty()) {
            // Special permissions use the custom dialog, except MANAGE_EXTERNAL_STORAGE below API 30
            val needFullScreenIntent = neededPermissions.any { permission ->
                XXPermissions.isSpecial(permission) && !(Build.VERSION.SDK_INT < 30 && permission == "android.permission.MANAGE_EXTERNAL_STORAGE")
            }
            if (needFullScreenIntent) {
                // The grant action gets allPermissions, while the denial reports only
                // neededPermissions.
                val grantAction =
                    ShareBitmapAction(
                        this,
                        activity,
                        allPermissions,
                        callback,
                        1
                    )
                // Without a callback, the dialog gets a null deny action.
                val denyAction = if (callback != null) DeniedCallbackAction(
                    callback,
                    neededPermissions,
                    1
                ) else null

                CustomPermissionDialog(activity, R.style.AppDialog).apply {
                    title = result.title
                    message = result.message
                    source = result.source
                    permissionName = result.permission
                    this.grantCallback = grantAction
                    this.denyCallback = denyAction
                }.show()
                // Returning here keeps the hint dialog below from also appearing.
                return
            }
        }

        val grantAction = PermissionRequestAction(
            this,
            activity,
            allPermissions,
            callback,
            result
        )
        val denyAction =
            if (callback != null) DeniedCallbackAction(
                callback,
                neededPermissions,
                0
            ) else null

        PermissionHintDialog(activity).apply {
            title = result.title
            message = result.message
            source = result.source
            permissionName = result.permission
            this.grantCallback = grantAction
            this.denyCallback = denyAction
        }.show()
    }

    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?,
    ) {
        callback?.onDenied(deniedPermissions, doNotAskAgain)
        // After the callback hears of the denial, a doNotAskAgain result opens the settings page
        // for the denied permissions, unless popupRejected is set.
        if (doNotAskAgain && !popupRejected) {
            XXPermissions.startPermissionActivity(activity, deniedPermissions)
        }
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?,
    ) {
        isRequesting = false
        // This runs whether the request was granted, denied or skipped, so any popup or observer
        // left from this request is removed.
        popupWindow?.dismiss()
        // The observer is removed only when the activity is a LifecycleOwner.
        observer?.let { (activity as? LifecycleOwner)?.lifecycle?.removeObserver(it) }
    }
}
