/*
 * Shows compressible images or videos from CompressMediaManager in a two-column grid, picking
 * videos only when the tag is "video". Creating the view registers it on EventBus, takes the
 * activity's CompressListViewModel, registers a delete launcher, starts activity data collection,
 * attaches the adapter and loads the list into the shared CompressViewModel. A flags-15 EventMsg
 * deletes the selected media: on Android R and later through the system confirmation dialog, on
 * earlier versions directly. deleteSelected then removes that media from the model list, the
 * manager lists and groups, and re-sorts. The view unregisters from EventBus when destroyed.
 */
package com.zalneren.cleanup.business.compress.fragment

import androidx.viewbinding.ViewBindings
import app.log.AppLog
import app.sort.SortComparator
import app.compress.CompressListViewModel
import app.compress2.collectDataSuspend
import app.compress2.CompressAdapter
import app.compress2.CompressViewModel
import app.compress2.sortDataSuspend
import app.compress2.ListActionHandler
import app.compress2.MediaClickHandler
import app.compress2.DeleteResultHandler
import app.compress2.loadInitDataSuspend
import app.dialogs.SafeDialog
import app.media.query.CompressMediaManager
import app.media.query.MediaLoader
import app.util.AppContext
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evtaza.comm.base.FragmentView
import com.zalneren.cleanup.R
import com.zalneren.cleanup.eventbus.EventMsg
import bindings.FolderPopupBinding
import bindings.MainBinding
import kotlinx.coroutines.launch
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * myFragmentTag decides the media kind: "video" loads videos, any other value loads images.
 */
class CompressListFragmentView(val myFragmentTag: String) : FragmentView() {

    /**
     * Stays null until createBinding finds every required child view; the other methods reach
     * views only through it.
     */
    var binding: FolderPopupBinding? = null

    /**
     * Assigned only when the fragment has an activity, so refreshCallback checks isInitialized
     * before reading it.
     */
    lateinit var viewModel2: CompressListViewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_compress_list_layout, container, false)
        // missingId always holds the id being looked up, so the exception names the first view not
        // found: compressFragmentRv if the grid is missing, compressListEmpty if the empty view
        // is.
        var missingId = R.id.compressFragmentRv
        val recyclerView = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.compressListEmpty
            val emptyView = ViewBindings.findChildViewById<View>(view, missingId)
            if (emptyView != null) {
                val emptyLayout = emptyView as ConstraintLayout
                // The image and text are looked up inside emptyView, so a missing one is reported
                // through emptyView's resources below.
                var emptyMissingId = R.id.compressIvEmptyImg
                val emptyImage = ViewBindings.findChildViewById(emptyView, emptyMissingId) as AppCompatImageView?
                if (emptyImage != null) {
                    emptyMissingId = R.id.compressTvEmptyInfo
                    val emptyInfo = ViewBindings.findChildViewById(emptyView, emptyMissingId) as AppCompatTextView?
                    if (emptyInfo != null) {
                        val emptyBinding = MainBinding(emptyLayout, emptyLayout, emptyImage, emptyInfo, 6)
                        val newBinding = FolderPopupBinding(view as FrameLayout, recyclerView, emptyBinding, 7)
                        // Stored before returning so that later methods and setEmptyVisible can
                        // reach the views.
                        binding = newBinding
                        return newBinding
                    }
                }
                val resourceName = emptyView.resources.getResourceName(emptyMissingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Built once with the view object and attached to the RecyclerView each time the view is
     * created.
     */
    val adapter = CompressAdapter(MediaClickHandler(this))

    override fun onFragmentViewDestroyed(owner: LifecycleOwner) {
        super.onFragmentViewDestroyed(owner)
        // Without this, onGetEvent would keep receiving events after the view and its binding are
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is absent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 从当前根 FragmentActivity 获取 ViewModel 单例
        fragment.activity?.also {
            // The model comes from the activity's ViewModelProvider and is also set as
            // currentBucket on the CompressViewModel.
            viewModel2 = ViewModelProvider(it)[CompressListViewModel::class.java]
            (viewModel as CompressViewModel?)?.currentBucket = viewModel2
        }


        // On Android R and later this callback is the only route from onGetEvent to
        // deleteSelected, and it runs only when the user confirms.
        deleteLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            // 系统删除弹窗确认后，同步移除列表中的数据
            if (result.resultCode == Activity.RESULT_OK) {
                deleteSelected()
            }
        }

        fragment.activity?.also {
            val activity = it
            // Collection runs in the activity's lifecycleScope rather than the fragment's.
            activity.lifecycleScope.launch { activity.collectDataSuspend(this@CompressListFragmentView) }
        }


        binding?.also {
            val binding = it
            (binding.compressFragmentRv as RecyclerView).apply {
                layoutManager = GridLayoutManager(binding.root.context, 2)
                adapter = this@CompressListFragmentView.adapter
            }
        }
        // Runs after the adapter is attached, so the loaded data has a grid to fill.
        loadData()
    }

    /** Told this page's total size when the page becomes the current one; the activity's model. */
    val refreshCallback: CompressListViewModel?
        get() = if (::viewModel2.isInitialized) viewModel2 else null

    /** Before a reload in a new order: the list goes back to its top and the loading dialog shows. */
    fun resetState() {
        (binding?.compressFragmentRv as RecyclerView?)?.scrollToPosition(0)
        showLoadingDialog()
    }

    var loadingDialog: SafeDialog? = null

    private var deleteLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * If CompressMediaManager has not finished loading, the media query restarts and the list
     * stays unfilled until a later call, such as the Int 14 event.
     */
    private fun loadData() {
        showLoadingDialog()
        val isVideo = myFragmentTag == "video"
        val vm = viewModel as CompressViewModel?
        if (vm != null) {
            val onGet = ListActionHandler(this)
            AppLog.logInfo("CompressListFragmentViewModel", "getData() isVideo = $isVideo")
            if (!CompressMediaManager.loaded) {
                // 压缩文件查询没有结束，重新发起媒体查询
                MediaLoader.init(vm.appContext.contentResolver)
            } else {
                vm.isVideo = isVideo
                // Cleared first so that repeated loads do not duplicate items.
                vm.mediaList.clear()
                if (isVideo) {
                    vm.mediaList.addAll(CompressMediaManager.compressibleVideos)
                    // Only videos are sorted, and only with two or more items; images keep the
                    // manager's order.
                    if (vm.mediaList.size > 1) {
                        vm.mediaList.sortWith(SortComparator(8))
                    }
                } else {
                    vm.mediaList.addAll(CompressMediaManager.compressibleImages)
                }
                // ListActionHandler wraps this view so that the suspend loader can report back to
                // it.
                vm.viewModelScope.launch { loadInitDataSuspend(vm, onGet) }
            }
        }
    }

    /**
     * 删除选中的媒体，并从列表中移除
     */
    fun deleteSelected() {
        AppLog.logInfo("Compress_LFV", "onDelete()")
        showLoadingDialog()
        val vm = viewModel as CompressViewModel?
        if (vm != null) {
            val onGet = DeleteResultHandler(this)
            // With no model or no selected media, the loading dialog shows but nothing is removed.
            val media = vm.selectedMedia
            if (media != null) {
                runCatching {
                    vm.mediaList.remove(media)
                    // isVideo, set by loadData, chooses which manager list loses the item.
                    if (vm.isVideo) {
                        CompressMediaManager.compressibleVideos.remove(media)
                    } else {
                        CompressMediaManager.compressibleImages.remove(media)
                    }
                    CompressMediaManager.removeFromGroups(media)
                    vm.viewModelScope.launch { sortDataSuspend(vm, onGet) }
                }.onFailure {
                    AppLog.logError("CompressListFragmentViewModel", "delete() 发生异常 => ${it.message}")
                    onGet(0L, emptyList())
                }
            }
        }
    }

    private fun showLoadingDialog() {
        // A single dialog is reused, so repeated calls while it is showing do nothing.
        if (loadingDialog?.isShowing == true) return
        if (loadingDialog == null) {
            // The dialog is created lazily from the binding's context; while binding is null, no
            // dialog is shown.
            binding?.root?.context?.also {
                loadingDialog = SafeDialog(it)
            }
        }
        loadingDialog?.show()
    }


    /**
     * The parameter type is Any, so every posted event reaches this method on the main thread, and
     * each case filters its own messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(msg: Any) {
        kotlin.run {
            if (msg is EventMsg) {
                AppLog.logInfo("Compress_LFV", "接受到删除事件 msg.flags => ${msg.flags} , msg.payload = ${msg.payload}")
                // Only an EventMsg with flags 15 and an Int payload continues; return@run leaves
                // the run block.
                if (msg.flags != 15 || msg.payload !is Int) return@run
                val type = msg.payload as Int
                val vm = (viewModel as CompressViewModel?)
                AppLog.logInfo("Compress_LFV", "接受到删除事件 type => $type , myFragmentTag = $myFragmentTag")
                if (vm == null) return@run
                // Payload 1 must match vm.isVideo: for example, payload 1 with isVideo false sets
                // cantDel true and stops here.
                val isCurrVideoFragment = type == 1
                val cantDel = isCurrVideoFragment != vm.isVideo
                AppLog.logInfo("Compress_LFV", "接受到删除事件 isCanDel => $cantDel")
                if (cantDel) return@run

                AppLog.logInfo("Compress_LFV", "开始进行删除操作 => $myFragmentTag")
                vm.selectedMedia?.also { media ->
                    val clo: (Boolean) -> Unit = { isSu ->
                        if (isSu) {
                            this@CompressListFragmentView.deleteSelected()
                        }
                    }
                    // deleteLauncher stays null until onFragmentViewCreated, so earlier events
                    // delete nothing.
                    deleteLauncher?.also { launcher ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {  // 使用 Android R 的新 API 来删除
                            // createDeleteRequest only builds a PendingIntent, so the item is
                            // removed from the list later, in the launcher callback after
                            // RESULT_OK.
                            val pendingIntent = MediaStore.createDeleteRequest(
                                AppContext.getApplication().contentResolver, mutableListOf(media.uri)
                            )
                            launcher.launch(IntentSenderRequest.Builder(pendingIntent).build())  // 弹窗
                        } else {
                            // Below Android R, the file and then its MediaStore row are deleted at
                            // once; success here means that no exception was thrown.
                            runCatching {  // 立即删除
                                val file = File(media.path)
                                if (file.exists() && file.isFile) {
                                    file.delete()
                                }
                                AppContext.getApplication().contentResolver.delete(media.uri, null, null)
                            }.also {
                                clo(it.isSuccess)
                            }
                        }
                    }
                }
            }

            // A plain Int 14 reloads the list through loadData.
            if (msg is Int && msg == 14) {
                loadData()
            }
        }
    }

    val fragmentTag: String
        get() = myFragmentTag

    companion object {
        /**
         * JvmStatic with JvmName lets Java code call setEmptyVisibleOf(view, show), which
         * delegates to the extension below.
         */
        @JvmStatic
        @JvmName("setEmptyVisibleOf")
        fun setEmptyVisible(view: CompressListFragmentView, show: Boolean) = view.setEmptyVisible(show)

        fun CompressListFragmentView.setEmptyVisible(show: Boolean) {
            // Nothing changes while binding is null; GONE rather than INVISIBLE means the hidden
            // empty view takes no layout space.
            val emptyBinding = binding?.compressListEmpty as MainBinding?
            val emptyRoot = emptyBinding?.root as ConstraintLayout?
            emptyRoot?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
