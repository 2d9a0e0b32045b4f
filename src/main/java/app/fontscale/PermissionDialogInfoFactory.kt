/*
 * Builds the PermissionExtInfo used as describeDeniedPermissions in FontScaleConfirmAction. The
 * list argument is ignored, so every call yields the same title and explanation strings and the
 * fixed tags fontscale and writesettings.
 */
package app.fontscale

import app.login.ui.ResourceUtils
import com.pellenor.manager.charging.R
import permission.PermissionExtInfo

object PermissionDialogInfoFactory : (List<Any?>) -> PermissionExtInfo {
    override fun invoke(list: List<Any?>): PermissionExtInfo {
        var title : String = ""
        title = ResourceUtils.getString(R.string.cnllgx_app_str_permission_setting_dialog_title)

        var message: String = ""
        message = ResourceUtils.getString(R.string.cnllgx_app_str_permission_setting_explanation)

        return PermissionExtInfo(
                title,
                message,
                "fontscale",
                "writesettings")
    }
}
