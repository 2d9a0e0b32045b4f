package app.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import androidx.annotation.RequiresApi

/**
 * Calls ContentResolver.loadThumbnail, which needs API 29. Its IOException reaches Java callers
 * without a declared throws.
 */
object ThumbnailLoader {
    @JvmStatic
    @RequiresApi(29)
    fun loadThumbnail(resolver: ContentResolver, uri: Uri, size: Size): Bitmap =
        resolver.loadThumbnail(uri, size, null)
}
