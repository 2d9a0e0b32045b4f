/*
 * Builds the explanation shown before a permission request. Kind 0 gives the phone-state title and
 * text, and any other kind gives the usage-access ones, each tagged traffichelp with its own key.
 * The list argument is ignored, and the strings are looked up on each call.
 */
package app.traffic.helper

import app.login.ui.ResourceUtils
import com.pellenor.manager.charging.R
import permission.PermissionExtInfo

class PermissionDialogFactory(
    val kind: Int
) : Function1<List<String?>, PermissionExtInfo> {

    override fun invoke(list: List<String?>): PermissionExtInfo {
        return when (kind) {
            0 -> PermissionExtInfo(
                ResourceUtils.getString(R.string.cnllgx_app_str_permission_phone_state_dialog_title),
                ResourceUtils.getString(R.string.cnllgx_app_str_permission_phone_state_explanation),
                "traffichelp",
                "readphonestate"
            )
            else -> PermissionExtInfo(
                ResourceUtils.getString(R.string.cnllgx_app_str_permission_usage_access_dialog_title),
                ResourceUtils.getString(R.string.cnllgx_app_str_permission_usage_access_explanation),
                "traffichelp",
                "usagestats"
            )
        }
    }

    /**
     * These are shared instances, so callers such as PermissionRequestAction need not create their
     * own.
     */
    companion object {
        val phoneStatePermission: PermissionDialogFactory = PermissionDialogFactory(0)
        val usageStatsPermission: PermissionDialogFactory = PermissionDialogFactory(1)
    }
}
