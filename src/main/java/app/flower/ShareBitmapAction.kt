/*
 * Runs one of two deferred actions chosen by kind, which decides how the untyped constructor
 * arguments are cast. Kind 0 captures the share layout of a ShareActivity, inserts it into the
 * media store and hands the resulting Uri to a (Context, Uri) -> Boolean callback. Any other kind
 * forwards the arguments to a permission request through b_2.d.
 */
package app.flower

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.report.stats.ReporterData
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.flower.ShareActivity
import com.hjq.permissions.OnPermissionCallback
import permission.PopupPermissionInterceptor

class ShareBitmapAction(
    private val activity: Any?,
    private val context: Context,
    private val name: Any?,
    private val callback: Any?,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> shareBitmap()
            else -> launchPermissionRequest()
        }
    }

    // 把分享区域截图存入相册后交给分享回调
    private fun shareBitmap() {
        // For kind 0, activity must be a ShareActivity and name a String; otherwise the cast
        // throws ClassCastException before the try starts.
        val activity = activity as ShareActivity
        val path = name as String
        @Suppress("UNCHECKED_CAST")
        val function = callback as Function2<Context, Uri, Boolean?>?
        var uri: Uri? = null
        try {
            val contentResolver = activity.contentResolver
            // insertImage returns the new image's content URI as a string; a failure at any of the
            // capture, insert or parse steps leaves uri null.
            val path2 = MediaStore.Images.Media.insertImage(
                contentResolver,
                ShareActivity.captureLayout(activity.binding.shareContent),
                "PlantMaster_" + System.currentTimeMillis(),
                "Share Flower"
            )
            uri = Uri.parse(path2)
        } catch (e: Exception) {
            // 截图转 uri 失败时 uri 保持为空
        }
        if (uri != null) {
            // The success event is sent only when the callback returns true; a null callback, or a
            // false or null result, sends nothing.
            if (function != null && true == function.invoke(context, uri)) {
                c_2.y(ReporterData("share_flower_success", path), "success", 2)
            }
        } else {
            c_2.y(ReporterData("share_flower_fail", path + "-Null_Uri"), "fail", 2)
        }
    }

    /**
     * For other kinds, name is read as the permission list and callback as the
     * OnPermissionCallback, both of which may be null.
     */
    private fun launchPermissionRequest() {
        @Suppress("UNCHECKED_CAST")
        com.hjq.permissions.b_2.d(
            activity as PopupPermissionInterceptor?,
            context as Activity, name as List<String>?, callback as OnPermissionCallback?
        )
    }
}
