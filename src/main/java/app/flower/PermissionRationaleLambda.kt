/*
 * Supplies the storage-permission rationale for the share screen as a function of the requested
 * permission list. Each call reads a dialog title and a message from the activity's string
 * resources and wraps them in a PermissionExtInfo tagged "share" and "storage", which
 * ShareClickListener passes to requestPermission for the gallery save.
 */
package app.flower

import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.flower.ShareActivity
import permission.PermissionExtInfo

class PermissionRationaleLambda(
    private val activity: ShareActivity,
    private val byteSize: Int
) : (List<String>) -> PermissionExtInfo {
    override operator fun invoke(p1: List<String>): PermissionExtInfo {
        val stringBuilder: PermissionExtInfo
        if (byteSize == 0) {
            val activity = activity
            val string = activity.getString(R.string.cnllgx_app_str_permission_storage_dialog_title)
            // The save-permission message is a format string whose argument is the app's own name,
            // read from resources.
            val str = activity.getString(R.string.cnllgx_app_save_permission, activity.getString(R.string.cnllgx_app_app_name))
            stringBuilder = PermissionExtInfo(string, str, "share", "storage")
        } else {
            val activity2 = activity
            val string2 = activity2.getString(R.string.cnllgx_app_str_permission_storage_dialog_title)
            val str2 =
                activity2.getString(
                    R.string.cnllgx_app_save_permission,
                    activity2.getString(R.string.cnllgx_app_app_name)
                )
            stringBuilder = PermissionExtInfo(string2, str2, "share", "storage")
        }
        return stringBuilder
    }
}
