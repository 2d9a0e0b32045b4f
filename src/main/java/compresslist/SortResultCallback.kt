/*
 * Callback for a sorted reload: it logs the chosen sort, then passes the total size and the list
 * unchanged to a ListActionHandler for the view.
 */
package compresslist

import app.compress2.ListActionHandler
import app.log.AppLog
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.business.compress.fragment.CompressListFragmentView
import storage.media.SortOption

/**
 * Shows the list reloaded after the sort changed to [sortType], the way a first load is shown.
 */
class SortResultCallback(private val view: CompressListFragmentView, private val sortType: SortOption) :
    (Long, List<MediaInfo>) -> Unit {
    override fun invoke(totalSize: Long, mediaList: List<MediaInfo>) {
        AppLog.i("Compress_LFV", "sorted by " + sortType.sortInfo)
        // A new handler is built for every call rather than kept and reused.
        ListActionHandler(view).invoke(totalSize, mediaList)
    }
}
