/*
 * Refresh callback that shows or hides the empty state, replaces the adapter's list and hides the
 * loading dialog, emitting the timestamp only for the fragment whose tag matches.
 */
package app.compress2

import com.zalneren.cleanup.business.compress.fragment.CompressListFragmentView.Companion.setEmptyVisible
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.business.compress.fragment.CompressListFragmentView

class DataRefreshCallback(
    val view: CompressListFragmentView,
    val mediaTypeName: String
) : (Long, List<MediaInfo>) -> Unit {

    override fun invoke(time: Long, mediaList: List<MediaInfo>) {
        val isEmpty = mediaList.isEmpty()
        CompressListFragmentView.setEmptyVisible(view, isEmpty)
        view.adapter.submitList(mediaList)
        // Only the fragment whose tag equals mediaTypeName forwards the timestamp.
        if (mediaTypeName == view.fragmentTag) {
            view.viewModel2?.emitTimestamp(time)
        }
        view.loadingDialog?.hide()
    }
}
