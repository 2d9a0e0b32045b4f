/*
 * Click handler for PermissionHintDialog buttons. Mode 0 passes a ReporterData named
 * permission_hint_granted to c_2.y and runs grantCallback, while other modes use
 * permission_hint_denied and denyCallback. Both tag the data with source and permission name
 * joined by an underscore, such as home_storage, and then dismiss the dialog.
 */
package app.dialog

import android.view.View
import app.report.stats.ReporterData
import com.bumptech.glide.c_2

//权限引导弹框按钮点击
internal class PermissionHintClick(private val dialog: PermissionHintDialog,private val mode:Int) : (View) -> Unit{
    override fun invoke(view: View) {
        val source = dialog.source
        val permissionName = dialog.permissionName
        when(mode){
            0 -> {
                c_2.y(
                    ReporterData(
                        "permission_hint_granted",
                        "${source}_$permissionName"
                    ),"click", 2)
                dialog.grantCallback?.invoke()
                dialog.dismiss()
            }
            else -> {
                c_2.y(
                    ReporterData(
                        "permission_hint_denied",
                        "${source}_$permissionName"
                    ),"click", 2)
                dialog.denyCallback?.invoke()
                dialog.dismiss()
            }
        }
    }
}
