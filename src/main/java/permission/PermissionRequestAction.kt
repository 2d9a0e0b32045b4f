/*
 * Grant action for the permission dialogs, with two modes chosen by which secondary constructor
 * built it. Popup mode marks the interceptor as requesting, posts a delayed task on its
 * main-thread handler, and then starts the normal request. The other mode opens the XXPermissions
 * permission settings page for an AuthPermissionView. A PermissionPageListener is wired to the
 * original callback, the interceptor and the view.
 */
package permission

import android.app.Activity
import android.os.Handler
import androidx.emoji2.text.m_2
import app.permission.PermissionInterceptor
import app.permission.PermissionPageListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.zalneren.cleanup.business.auth.AuthPermissionView

/**
 * target and extra hold different types depending on kind, and invoke casts them back, so kind
 * must match the constructor that was used.
 */
class PermissionRequestAction private constructor(
    private val kind: Int,
    private val activity: Activity,
    private val permissions: List<String>,
    private val callback: OnPermissionCallback?,
    private val target: Any,
    private val extra: Any,
) : () -> Unit {

    constructor(
        interceptor: PopupPermissionInterceptor,
        activity: Activity,
        permissions: List<String>,
        callback: OnPermissionCallback?,
        info: PermissionExtInfo,
    ) : this(0, activity, permissions, callback, interceptor, info)

    constructor(
        activity: Activity,
        callback: OnPermissionCallback?,
        interceptor: PermissionInterceptor,
        view: AuthPermissionView,
        permissions: List<String>,
    ) : this(1, activity, permissions, callback, view, interceptor)

    override fun invoke() = when (kind) {
        0 -> {
            val interceptor = target as PopupPermissionInterceptor
            interceptor.isRequesting = true
            // Clearing popupRejected lets a later doNotAskAgain denial open the settings page in
            // deniedPermissionRequest.
            interceptor.popupRejected = false
            val handler = interceptor.handler.value as Handler
            val info = extra as PermissionExtInfo
            handler.postDelayed(m_2(interceptor, activity, info, 14), 300)
            // Default launch behaviour of OnPermissionInterceptor
            com.hjq.permissions.b_2.d(interceptor, activity, permissions, callback)
        }

        else -> {
            val view = target as AuthPermissionView
            val hostActivity = view.getActivity()
            val interceptor = extra as PermissionInterceptor
            val listener = PermissionPageListener(activity, callback, interceptor, view, permissions)
            XXPermissions.startPermissionActivity(hostActivity, view.permissions, listener)
        }
    }
}
