/*
 * Handles taps on the share buttons, where shareType selects the target. Each branch first passes
 * a ReporterData tagged with the target to c_2.y. Types 0 to 2 and any unknown value go through
 * the activity's requestStoragePermission with a label and a (Context, Uri) -> Boolean share
 * target. Type 3 asks for the write-storage permission directly.
 */
package app.flower

import android.view.View
import androidx.fragment.app.j0_2
import app.report.stats.ReporterData
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.flower.ShareActivity
import permission.PermissionRequest
import permission.requestPermission

class ShareClickListener(
    private val activity: ShareActivity,
    private val shareType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (shareType) {
            0 -> {
                c_2.y(ReporterData("share_flower", "wx"), "other", 2)
                activity.requestStoragePermission(activity, "wx", ShareTargetLambda.WX)
            }
            1 -> {
                c_2.y(ReporterData("share_flower", "pyq"), "other", 2)
                activity.requestStoragePermission(activity, "pyq", ShareTargetLambda.PYQ)
            }
            2 -> {
                c_2.y(ReporterData("share_flower", "qq"), "other", 2)
                activity.requestStoragePermission(activity, "qq", ShareTargetLambda.QQ)
            }
            3 -> {
                c_2.y(ReporterData("share_flower", "gallery"), "other", 2)
                // On grant it runs j0_2(9, activity); the rationale dialog text comes from
                // PermissionRationaleLambda.
                requestPermission(activity, PermissionRequest("android.permission.WRITE_EXTERNAL_STORAGE"),
                    { j0_2(9, activity)() }, PermissionRationaleLambda(activity, 0))
            }
            else -> {
                c_2.y(ReporterData("share_flower", "more"), "other", 2)
                // Every shareType other than 0 to 3 falls through to the system share chooser.
                activity.requestStoragePermission(activity, "more", ShareActionLambda(0, activity))
            }
        }
    }
}
