/*
 * Runs one step of the usage-access permission flow. Kind 0 requests PACKAGE_USAGE_STATS with the
 * usage-access dialog and a kind-1 action as the callback, while any other kind refreshes the
 * helper view's permission state.
 */
package app.traffic.helper

import com.pellenor.manager.charging.business.helper.DTHelperView
import permission.PermissionRequest
import permission.requestPermission

class PermissionRequestAction(
    val helperView: DTHelperView,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> requestPermission(
                helperView.fragment,
                PermissionRequest("android.permission.PACKAGE_USAGE_STATS"),
                PermissionRequestAction(helperView, 1),
                PermissionDialogFactory.usageStatsPermission
            )
            else -> helperView.refreshPermissionState()
        }
    }
}
