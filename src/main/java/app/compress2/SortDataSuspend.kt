/*
 * Same steps as loading: runs the bucket's sort setup, then reports the selection's total size and
 * list.
 */
package app.compress2

import kotlinx.coroutines.CoroutineScope
import com.media.picker.bean.MediaInfo
import listener.ViewActionListener
import app.log.AppLog2

suspend fun CoroutineScope.sortDataSuspend(
    viewModel: CompressViewModel,
    onFinished: (totalSize: Long, selected: List<MediaInfo>) -> Unit
) {
    try {
        val mediaList = viewModel.mediaList
        viewModel.currentBucket?.apply {
            ViewActionListener(2, mediaList, viewModel)(sortConfig)
        }
        onFinished(
            viewModel.computeTotalSize(),
            viewModel.selectedList
        )
    } catch (err: Throwable) {
        // Unlike loading, a failure here only logs, and onFinished is not called.
        AppLog2.log("CompressListFragmentViewModel", "sortData() 发生异常 = ${err.message}")
    }
}
