/*
 * Callbacks for the compression list view. They refresh the list after loading or deleting, and
 * open the compress screen when an item is tapped.
 */
package app.compress2

import com.zalneren.cleanup.business.compress.fragment.CompressListFragmentView.Companion.setEmptyVisible
import app.compress.MediaType2
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.compress.fragment.CompressListFragmentView
import com.zalneren.cleanup.business.compress.CompressActivity
import app.toast.ToastUtils as MessageUtils

/**
 * 列表刷新
 */
class ListActionHandler(
    val view: CompressListFragmentView
) : (Long, List<MediaInfo>) -> Unit {
    override fun invoke(time: Long, mediaList: List<MediaInfo>) {
        // Here the timestamp is emitted before the list is updated, with no tag check.
        view.viewModel2?.emitTimestamp(time)
        CompressListFragmentView.setEmptyVisible(view, mediaList.isEmpty())
        // 加载结束
        view.adapter.submitList(mediaList)
        view.loadingDialog?.hide()
    }
}

/**
 * 点击图片或视频
 */
class MediaClickHandler(
    val view: CompressListFragmentView
) : (Int, MediaInfo) -> Unit {
    /**
     * Does nothing unless both the view's binding and its root view exist.
     */
    override fun invoke(position: Int, mediaInfo: MediaInfo) {
        val binding = view.binding
        if (binding != null) {
            val rootView = binding.view
            if (rootView != null) {
                // The tapped item is stored as the selection before CompressActivity is started.
                val viewModel = view.viewModel as CompressViewModel?
                if (viewModel != null) {
                    viewModel.selectedMedia = mediaInfo
                }
                val context = rootView.context
                // VIDEO is passed only when a view model exists and isVideo is set. In every other
                // case IMAGE is passed.
                val currentViewModel = view.viewModel as CompressViewModel?
                CompressActivity.start(
                    context,
                    mediaInfo,
                    if (currentViewModel != null && currentViewModel.isVideo) MediaType2.VIDEO else MediaType2.IMAGE
                )
            }
        }
    }
}

/**
 * 删除后刷新列表
 */
class DeleteResultHandler(
    val view: CompressListFragmentView
) : (Long, List<MediaInfo>) -> Unit {
    /**
     * Same refresh steps as above, but the timestamp is emitted after the list is replaced.
     */
    override fun invoke(time: Long, mediaList: List<MediaInfo>) {
        CompressListFragmentView.setEmptyVisible(view, mediaList.isEmpty())
        view.adapter.submitList(mediaList)
        view.viewModel2?.emitTimestamp(time)
        view.loadingDialog?.hide()
        // The success toast is shown on every call, even when the new list is empty.
        MessageUtils.show(R.string.str_del_success)
    }
}
