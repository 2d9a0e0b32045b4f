/*
 * Sends an image Uri to one of three fixed external app screens, with the target chosen by type.
 * The shared WX, PYQ and QQ instances are the ones ShareClickListener uses. Types 0 and 1 use the
 * same package with different activities; any other type value uses the third target.
 */
package app.flower

import android.content.Context
import android.net.Uri
import app.util6.CommonUtils

class ShareTargetLambda(
    private val type: Int
) : (Context, Uri) -> Boolean {
    companion object {
        val WX = ShareTargetLambda(0)
        val PYQ = ShareTargetLambda(1)
        val QQ = ShareTargetLambda(2)
    }

    override operator fun invoke(context: Context, uri: Uri): Boolean {
        return when (type) {
            // The last argument is the label passed through to CommonUtils.shareImageToApp, whose
            // Boolean result is returned unchanged.
            0 -> CommonUtils.shareImageToApp(
                context,
                uri,
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI",
                "wx"
            )
            1 -> CommonUtils.shareImageToApp(
                context,
                uri,
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI",
                "pyq"
            )
            else -> CommonUtils.shareImageToApp(
                context,
                uri,
                "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity",
                "qq"
            )
        }
    }
}
