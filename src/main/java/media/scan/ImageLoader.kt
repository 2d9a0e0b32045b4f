/*
 * Turns a media store image cursor into ImageMedia items, reading each column by name through
 * CursorUtils. Rows whose DATA path is empty or whose file is missing are skipped, so the result
 * can be shorter than the cursor.
 */
package media.scan

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.media.picker.bean.ImageMedia
import app.util6.CursorUtils
import java.io.File

class ImageLoader(context: Context, uri: Uri) : MediaLoader(context, uri) {

    override fun parseCursor(c: Cursor): ArrayList<ImageMedia> {
        val result = ArrayList<ImageMedia>()

        // Reads forward from the cursor's current position. A freshly queried cursor starts before
        // the first row, so every row is visited.
        while (c.moveToNext()) {
            val path = CursorUtils.getString(c, MediaStore.Images.Media.DATA)
            // Skip entries whose file no longer exists
            if (TextUtils.isEmpty(path) || !File(path).exists()) {
                continue
            }

            val id = CursorUtils.getLong(c, MediaStore.Images.Media._ID)
            val size = CursorUtils.getLong(c, MediaStore.Images.Media.SIZE)
            val displayName = CursorUtils.getString(c, MediaStore.Images.Media.DISPLAY_NAME)
            val folderName = CursorUtils.getString(c, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val addDate = CursorUtils.getLong(c, MediaStore.Images.Media.DATE_ADDED)
            val mineType = CursorUtils.getString(c, MediaStore.Images.Media.MIME_TYPE)
            val width = CursorUtils.getInt(c, MediaStore.Images.Media.WIDTH)
            val height = CursorUtils.getInt(c, MediaStore.Images.Media.HEIGHT)

            val media = ImageMedia().apply {
                this.id = id
                this.path = path
                this.size = size
                this.displayName = displayName
                this.addDate = addDate
                this.mimeType = mineType
                this.folderName = folderName
                // The folder path is the file's parent directory, or an empty string when the path
                // has no parent.
                this.folderPath = File(path).parentFile?.absolutePath ?: ""
                this.width = width
                this.height = height
            }

            // The content uri is the loader's base uri with the row id appended; for example, id
            // 42 gives the base uri followed by /42.
            media.uri = ContentUris.withAppendedId(mUri, id)
            result.add(media)
        }

        return result
    }
}
