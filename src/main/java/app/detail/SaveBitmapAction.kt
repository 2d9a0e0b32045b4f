/*
 * Saves a bitmap to the gallery through ImageSaver and keeps the returned uri on the DetailView.
 * With kind 0 it then shows a toast with the outcome. With any other kind it passes the uri to
 * AppUtils.shareImage. As a no-argument function it can serve as a callback, and invoke and save
 * do the same work. Both the save and the toast use detailView.activity.
 */
package app.detail

import android.graphics.Bitmap
import android.widget.Toast
import app.result.ImageSaver
import app.util4.AppUtils
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.business.detail.DetailView

class SaveBitmapAction(
    private val detailView: DetailView,
    private val bitmap: Bitmap,
    private val kind: Int

) : () -> Unit {


    override fun invoke() {
        save()
    }

    fun save() {

        when (kind) {

            0 -> {

                detailView.uri =
                    ImageSaver.saveBitmapToGallery(detailView.activity, bitmap)

                // A null uri from the save counts as a failure and shows the fail toast.
                if (detailView.uri != null) {
                    Toast.makeText(
                        detailView.activity,
                        R.string.cnllgx_app_save_ss,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    Toast.makeText(
                        detailView.activity,
                        R.string.cnllgx_app_save_fail,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            else -> {

                // No toast is shown here. The uri goes to the share call whatever the save
                // returned.
                detailView.uri =
                    ImageSaver.saveBitmapToGallery(detailView.activity, bitmap)

                AppUtils.shareImage(detailView.activity, detailView.uri)
            }
        }
    }
}
