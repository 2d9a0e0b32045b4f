/*
 * Click action for the capture panel's save and share buttons. Kind 0 requests write-storage
 * permission with SaveBitmapAction of kind 0. Any other kind shares view.uri directly when it is
 * set. Without it, the share goes through the same permission request with SaveBitmapAction of
 * kind 1 and a different dialog constant. Each branch logs its own report event right after
 * starting its work, before any save or share has finished.
 */
package app.detail

import android.graphics.Bitmap
import android.view.View
import com.pellenor.manager.charging.business.detail.DetailView
import permission.PermissionRequest
import permission.requestPermission
import app.report.stats.ReporterData
import app.util4.AppUtils

/**
 * 保存/分享截图的点击事件.
 */
class ShareActionLambda(
    val view: DetailView,
    val bitmap: Bitmap,
    val kind: Int, // 0:保存图片到相册 1:分享图片
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (kind) {
            0 -> { // 保存图片到相册.
                view.activity.run {
                    requestPermission(
                        this,
                        PermissionRequest("android.permission.WRITE_EXTERNAL_STORAGE"),
                        SaveBitmapAction(view, bitmap, 0),
                        PermissionDialogFactory.PERMISSION_DIALOG_PRIMARY
                    )
                }

                com.bumptech.glide.c_2.y(
                    ReporterData("detail_data_page", "detail_download_gallery"),
                    "click",
                    2
                )
            }
            else -> { // 分享图片.
                // A stored uri lets a repeat share skip the permission request.
                val file = view.uri
                if (file != null) {
                    AppUtils.shareImage(view.activity, file)
                } else {
                    view.activity.run {
                        requestPermission(
                            this,
                            PermissionRequest("android.permission.WRITE_EXTERNAL_STORAGE"),
                            SaveBitmapAction(view, bitmap, 1),
                            PermissionDialogFactory.PERMISSION_DIALOG_SECONDARY
                        )
                    }
                }

                com.bumptech.glide.c_2.y(
                    ReporterData("detail_data_page", "detail_download_share"),
                    "click",
                    2
                )
            }
        }
    }
}
