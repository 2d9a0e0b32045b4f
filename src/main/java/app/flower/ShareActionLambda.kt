/*
 * Opens the platform share chooser for an image Uri and reports whether it could be started,
 * matching the (Context, Uri) -> Boolean callback shape that ShareBitmapAction invokes.
 */
package app.flower

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.report.stats.ReporterData
import com.bumptech.glide.c_2

class ShareActionLambda(
    private val byteSize: Int,
    private val activity: Activity
) : (Context, Uri) -> Boolean {
    override operator fun invoke(context: Context, uri: Uri): Boolean {
        return try {
            val intent = Intent("android.intent.action.SEND")
            intent.type = "image/*"
            intent.putExtra("android.intent.extra.STREAM", uri)
            // A missing handler or another start failure lands in the catch block, which returns
            // false.
            activity.startActivity(Intent.createChooser(intent, "title"))
            true
        } catch (e: Exception) {
            c_2.y(ReporterData("share_flower_fail", "more-Open_System_Exception"), "fail", 2)
            false
        }
    }
}
