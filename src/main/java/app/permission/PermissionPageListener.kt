/*
 * Handles the return from the system permission page for the storage screen.
 */
package app.permission

import android.app.Activity
import android.os.Build
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.zalneren.cleanup.business.auth.AuthPermissionView

class PermissionPageListener(
    val activity: Activity,
    val callback: OnPermissionCallback?,
    val interceptor: PermissionInterceptor,
    val view: AuthPermissionView,
    val allPermissions: List<String>
) :
    OnPermissionPageCallback {
    override fun onGranted() {
        // On Android R and later, the interceptor is told the request finished with skipRequest
        // true, which dismisses its popup; on older versions the activity is closed instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            interceptor.finishPermissionRequest(activity, allPermissions, true, callback)
        } else {
            view.activity.finish()
        }
    }

    override fun onDenied() {
        super.onDenied()
    }
}
