/*
 * Runs the current bucket's sort setup on the view model's media list, then reports the selected
 * items' total size and the selected list.
 */
package app.compress2

import kotlinx.coroutines.CoroutineScope
import com.media.picker.bean.MediaInfo
import listener.ViewActionListener
import app.log.AppLog2

/**
 * 加载图片、视频列表
 */
suspend fun CoroutineScope.loadInitDataSuspend(
    viewModel: CompressViewModel,
    onFinished: (totalSize: Long, selected: List<MediaInfo>) -> Unit
) {
    try {
        val mediaList = viewModel.mediaList
        viewModel.currentBucket?.apply {
            // Runs only when currentBucket is set. Its sortConfig goes to a ViewActionListener
            // built over the media list and view model.
            ViewActionListener(2, mediaList, viewModel)(sortConfig)
        }
        onFinished(
            viewModel.computeTotalSize(),
            viewModel.selectedList,
        )
    } catch (err: Throwable) {
        AppLog2.log("CompressListFragmentViewModel", "initData() 发生异常 = ${err.message}")
        // On any failure the error is logged and the callback still receives 0 and an empty list,
        // so the caller always gets a result.
        onFinished(CompressListFragment.DEFAULT_ZERO.toLong(), emptyList())
    }
}
