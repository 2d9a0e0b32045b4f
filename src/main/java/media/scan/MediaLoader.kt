/*
 * Holds the context, base uri, projection and sort order that FolderLoader reads for its query,
 * plus the callback it invokes with the results. Subclasses only supply parseCursor.
 */
package media.scan

import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import com.media.picker.bean.MediaInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class MediaLoader(val context: Context, val mUri: Uri) {

    var projection: Array<String>? = null
    var sortOrder: String? = null

    /**
     * Receives the parsed items and the folder list on the main dispatcher. While it is null, the
     * results are dropped.
     */
    var callback: ((List<MediaInfo>, MutableList<MediaFolder>) -> Unit)? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val queue = CoroutineExceptionHandler { _, _ -> }

    abstract fun parseCursor(c: Cursor): ArrayList<ImageMedia>
}
