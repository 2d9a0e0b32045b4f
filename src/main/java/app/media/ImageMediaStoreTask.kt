/*
 * Publishes a finished image file to the device media library, then hands the file to the
 * callback. onFinish logs device details. It then either inserts a MediaStore row for the file and
 * requests a scan, or, when AppUtils.isVivoAndroid14() is true, only requests a scan.
 */
package app.media

import android.content.ContentValues
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import app.compress.CompressCallback
import app.media.ProgressSubscriber as MediaTask
import app.log.AppLog2
import app.util.AppContext
import app.util6.AppUtils
import java.io.File

class ImageMediaStoreTask(callback: CompressCallback?, path: String?) : MediaTask(callback, path) {
    public override fun onFinish() {
        AppLog2.info( "FFmpegHelper", "wraper filePath = $path")
        val context = AppContext.getApplication()
        // path comes from the parent class and must be set, because !! throws if it is null.
        val imagePath: String = path!!
        AppLog2.info("MediaStore", "Build " + Build.BOARD + " " + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE+ " "+AppUtils.isVivoAndroid14())
        val imageFile = File(imagePath)
        if(!AppUtils.isVivoAndroid14()) {
            if (!imageFile.exists()) {
                Log.e("MediaStore", "Image file does not exist: $imagePath")
            } else {
                AppLog2.info(
                    "FFmpegHelper",
                    "imageFile.name " + imageFile.getName() + " imageFile.parent " + imageFile.parent
                )
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName())
                // The MIME type is fixed as JPEG, whatever the file's extension.
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // MediaStore date columns are in seconds, hence the division by 1000.
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
                values.put(MediaStore.Images.Media.SIZE, imageFile.length())
                val absolutePath = Environment.getExternalStorageDirectory().absolutePath + "/"
                // Takes the text between the external storage root and the file name. With root
                // /storage/emulated/0/ and path /storage/emulated/0/Pictures/x.jpg, the result is
                // Pictures. A path outside that root makes substring throw.
                val releativedir = imagePath.substring(absolutePath.length, imagePath.lastIndexOf("/"))
                AppLog2.info("FFmpegHelper", "releative dir = $releativedir")
                // RELATIVE_PATH exists from Android 10 (Q). Older versions take the absolute path
                // in DATA instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, releativedir)
                } else {
                    values.put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // IS_PENDING 0 makes the row visible straight away.
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                }
                val contentResolver = context.contentResolver
                val uri: Uri? =
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // 确保媒体库更新
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Before Q, a scan broadcast is also sent for the inserted uri, which is null
                    // if the insert failed.
                    val mediaScanIntent =
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    AppContext.getContext().sendBroadcast(mediaScanIntent)
                }
                if (uri != null) {
                    AppLog2.info("MediaStore", "Image inserted to MediaStore: $uri")
                } else {
                    AppLog2.error("MediaStore", "Failed to insert image to MediaStore")
                }
                // The file is scanned whether or not the insert succeeded.
                MediaScannerConnection.scanFile(
                    AppContext.getApplication(), arrayOf(imageFile.absolutePath),
                    null, null
                )
            }
        }else{
            MediaScannerConnection.scanFile(
                AppContext.getApplication(), arrayOf(imageFile.absolutePath),
                null, null
            )
        }
        // Runs on every path, including a missing file or a failed insert.
        if (callback != null) {
            callback.onFileReady(File(path))
        }
    }
}
