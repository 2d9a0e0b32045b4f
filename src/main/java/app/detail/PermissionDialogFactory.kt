/*
 * Builds the title, message and two tags for a storage-permission request dialog. It implements a
 * function from a permission list to PermissionExtInfo, so an instance can be passed wherever such
 * a function is expected. The strings are read through ResourceUtils on each call, and the
 * permission list is never read. The companion keeps two shared instances, one with kind 0 and one
 * with kind 1.
 */
package app.detail

import app.login.ui.ResourceUtils
import com.pellenor.manager.charging.R
import permission.PermissionExtInfo

class PermissionDialogFactory(private val kind: Int) :
    (List<String>) -> PermissionExtInfo {

    override fun invoke(perms: List<String>) = createDialogInfo(perms)

    /**
     * Every kind, 0 or any other, yields the same content. The message is the save-permission
     * string with the app name formatted into it, and the last two fields are the tags "detail"
     * and "storage".
     */
    fun createDialogInfo(perms: List<String>): PermissionExtInfo = when (kind) {

        0 -> PermissionExtInfo(
            ResourceUtils.getString(R.string.cnllgx_app_str_permission_storage_dialog_title),
            ResourceUtils.getFormattedString(
                R.string.cnllgx_app_save_permission,
                ResourceUtils.getString(R.string.cnllgx_app_app_name)
            ),
            "detail",
            "storage"
        )

        else -> PermissionExtInfo(
            ResourceUtils.getString(R.string.cnllgx_app_str_permission_storage_dialog_title),
            ResourceUtils.getFormattedString(
                R.string.cnllgx_app_save_permission,
                ResourceUtils.getString(R.string.cnllgx_app_app_name)
            ),
            "detail",
            "storage"
        )
    }

    companion object {

        val PERMISSION_DIALOG_PRIMARY = PermissionDialogFactory(0)

        val PERMISSION_DIALOG_SECONDARY = PermissionDialogFactory(1)

    }

}
