/*
 * Holds the compress-list screen state. CompressListCollector observes the timestamp flow, and the
 * fragment-event flow starts on the "img" tag. The sort filter defaults to SortType.SORT_LARGER,
 * and CompressListClickHandler reads and overwrites it.
 */
package app.compress

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zalneren.cleanup.R
import kotlinx.coroutines.flow.MutableStateFlow
import sort.SortType
import app.login.ui.ResourceUtils
import storage.media.SortFilter
import storage.media.SortOption

class CompressListViewModel(app: Application): AndroidViewModel(app) {

    val timestampState = MutableStateFlow(DurationHolder(0L))
    val mediaTypeState: MutableStateFlow<CompressListFragmentViewEvent> =
        MutableStateFlow(FragmentChangeEvent("img"))
    val sortConfig =
        SortFilter(
            sortType = SortOption(SortType.SORT_LARGER, ResourceUtils.getString(R.string.str_large_text), true))

    /**
     * Chooses the tag of each SortChangeEvent: true gives "video", false gives "img".
     */
    var isVideoMode: Boolean = false

    fun emitTimestamp(millis: Long) {
        timestampState.value = DurationHolder(millis)
    }

    /** The current page's total size changed; it is shown like a freshly loaded one. */
    fun onSizeChanged(totalSize: Long) {
        // Passes the size through unchanged, so timestampState then holds
        // DurationHolder(totalSize).
        emitTimestamp(totalSize)
    }

}
