/*
 * Handles clicks on CustomPermissionDialog buttons: type 0 is the grant path, any other type the
 * deny path; each path passes a ReporterData event to c_2.y first.
 */
package app.dialog

import android.view.View
import com.bumptech.glide.c_2
import app.report.stats.ReporterData

internal class CustomPermissionClickListener(private val base: CustomPermissionDialog, private val type:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                c_2.y(ReporterData("permission_custom_granted", "${base.source}_${base.permissionName}"), "click", 2)
                base.dismiss()
                // Dismisses first, then calls the callback, which may be null.
                base.grantCallback?.invoke()
            }
            else->{
                c_2.y(ReporterData("permission_custom_denied", "${base.source}_${base.permissionName}"), "click", 2)
                base.dismiss()
                base.denyCallback?.invoke()
            }
        }
    }
}
