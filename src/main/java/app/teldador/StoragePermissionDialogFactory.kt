/*
 * Builds the storage permission dialog info with a localized title and explanation, tagged with
 * the cleanmemory source; the permission list passed in is ignored.
 */
package app.teldador

import app.login.ui.ResourceUtils
import com.pellenor.manager.charging.R
import permission.PermissionExtInfo

val StoragePermissionDialogFactory:(List<String>)-> PermissionExtInfo = {

    PermissionExtInfo(
        title = ResourceUtils.getString(R.string.cnllgx_app_str_permission_storage_dialog_title),
        message = ResourceUtils.getString(R.string.cnllgx_app_str_permission_storage_explanation),
        source = "cleanmemory",
        permission = "storage"
    )
}
