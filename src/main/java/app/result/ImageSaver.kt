/*
 * Saves a bitmap to the device's shared image collection and returns the content Uri of the new
 * item.
 */
package app.result

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import base.BaseActivity

object ImageSaver {
    fun saveBitmapToGallery(context: BaseActivity, bitmap: Bitmap): Uri? {
        // The current time in milliseconds keeps names distinct between saves made at different
        // moments.
        val fileName = "pictureLive_${System.currentTimeMillis()}.jpg"

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DESCRIPTION, "pictureLive")
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            // The literal ".jpg" never contains "png", so the MIME type is always image/jpeg.
            put(
                MediaStore.Images.Media.MIME_TYPE,
                if (".jpg".contains("png")) "image/png" else "image/jpeg"
            )
            put(MediaStore.Images.Media.TITLE, fileName)
        }

        // insert returns null when no row is created. In that case nothing is compressed and null
        // is returned.
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        uri?.let { safeUri ->
            context.contentResolver.openOutputStream(safeUri)?.use { outputStream ->
                bitmap.compress(
                    if (".jpg".contains("png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                    100,
                    outputStream
                )
            }
        }
        return uri
    }
}
