/*
 * A single FlowCollector serves several screens: its kind picks how each emitted value is handled
 * and what the target must be cast to. Kind 0 forwards values into a producer channel. Kinds 1 to
 * 4 turn typed events into UI updates on a compress activity, a compress list fragment, the home
 * fragment or the mine fragment. Any other kind hands the value, as an Int, to a function. Kind
 * and target are fixed when the collector is built, so a mismatched target fails with
 * ClassCastException on the first handled value.
 */
package androidx.lifecycle

import android.view.View
import app.util.AppContext
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.compress.CompressListActivityView
import com.zalneren.cleanup.business.compress.fragment.CompressListFragmentView
import com.zalneren.cleanup.business.home.HomeFragmentView
import com.zalneren.cleanup.business.mine.MineFragmentView
import com.tools.pay.entity.SubscribeInfo
import com.ixrivia.pay.base.PayLocalConfig
import app.compress.FragmentChangeEvent
import app.compress.SortChangeEvent
import app.compress.DurationHolder as TotalSizeEvent
import app.compress2.CompressViewModel as CompressListViewModel
import compresslist.LoadSortedTask
import compresslist.SortResultCallback
import homestate.PermissionState
import homestate.IconClickListener as VisibilityClickListener
import app.log.AppLog
import app.media.query.MediaLoader
import app.util3.MediaUtils
import app.mine.pay.QueryUserInfoFailAction
import app.mine.pay.QueryUserInfoSuccessAction
import util.setOnClick as bindVisibilityClick
import kotlinx.coroutines.launch

// Flow collector whose handling of each emitted value is chosen by kind.
class j_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Kinds 1 to 3 ignore values of any other event type, so unrelated emissions on a shared
        // flow are dropped quietly.
        when (kind) {
            // send suspends while the channel is full, which slows the upstream flow instead of
            // dropping values.
            0 -> {
                (target as kotlinx.coroutines.channels.ProducerScope<Any?>).send(value)
            }
            1 -> {
                if (value is TotalSizeEvent) {
                    val fragmentView = target as CompressListActivityView
                    val totalSize = value.totalSize
                    fragmentView.binding.tvTotalSize.text = MediaUtils.formatFileSize(totalSize)
                    // The saved size shown is totalSize / 2, so a total of 200 MB gives a save
                    // label of 100 MB.
                    fragmentView.binding.tvSaveSize.text =
                        fragmentView.activity.getString(R.string.str_save_size, MediaUtils.formatFileSize(totalSize / 2))
                }
            }
            2 -> {
                if (value is FragmentChangeEvent) {
                    val fragmentView = target as CompressListFragmentView
                    val eventTag = value.fragmentTag
                    val fragmentTag = fragmentView.fragmentTag
                    AppLog.i("Compress_LFV", "Fragment tag = $fragmentTag")
                    AppLog.i("Compress_LFV", "it.fragmentTag = $eventTag")
                    // Several list fragments may observe the same event, and only the one whose
                    // tag matches recomputes its total.
                    if (eventTag == fragmentTag) {
                        // The cast is nullable, so a missing view model skips the update instead
                        // of throwing.
                        val viewModel = fragmentView.viewModel as CompressListViewModel?
                        if (viewModel != null) {
                            val totalSize = viewModel.computeTotalSize()
                            fragmentView.refreshCallback?.onSizeChanged(totalSize)
                        }
                    }
                } else if (value is SortChangeEvent) {
                    val fragmentView = target as CompressListFragmentView
                    // The sort type is read before resetState runs and is then handed to the
                    // callback.
                    val sortType = fragmentView.viewModel2.sortConfig.sortType
                    AppLog.i("Compress_LFV", "sortChange()")
                    fragmentView.resetState()
                    val viewModel = fragmentView.viewModel as CompressListViewModel?
                    if (viewModel != null) {
                        val onGet = SortResultCallback(fragmentView, sortType)
                        // The load runs in viewModelScope, so it is cancelled when the view model
                        // is cleared, and SortResultCallback gets the sorted result.
                        viewModel.viewModelScope.launch(block = LoadSortedTask(viewModel, onGet, null))
                    }
                }
            }
            3 -> {
                if (value is PermissionState) {
                    val fragmentView = target as HomeFragmentView
                    AppLog.i(fragmentView.logTag, "check permission " + value.granted)
                    if (value.granted) {
                        val contentResolver = AppContext.getApplication().contentResolver
                        // MediaLoader gets the application's content resolver before any group
                        // update runs.
                        MediaLoader.init(contentResolver)
                        fragmentView.binding?.noPermissionBox?.visibility = View.GONE
                        fragmentView.binding?.normalBox?.visibility = View.VISIBLE
                        fragmentView.updateSomePicGroup()
                        fragmentView.updateSimilarPicGroup()
                        fragmentView.updateSimilarVideoGroup()
                        fragmentView.updateSimilarScreenGroup()
                        fragmentView.updateScreenshotGroup()
                        fragmentView.updateVideoGroup()
                        fragmentView.updateOtherGroup()
                    } else {
                        // When permission is denied, the no-permission box is shown, and each
                        // delete button gets a listener whose number (2 to 8) tells the buttons
                        // apart.
                        fragmentView.binding?.noPermissionBox?.visibility = View.VISIBLE
                        fragmentView.binding?.normalBox?.visibility = View.GONE
                        fragmentView.boxesBinding?.btnSomePicDelete?.bindVisibilityClick(VisibilityClickListener(fragmentView, 2))
                        fragmentView.boxesBinding?.btnSimilarPicDelete?.bindVisibilityClick(VisibilityClickListener(fragmentView, 3))
                        fragmentView.boxesBinding?.btnSimilarVideoDelete?.bindVisibilityClick(VisibilityClickListener(fragmentView, 4))
                        fragmentView.boxesBinding?.btnSimilarScreenshotDelete?.bindVisibilityClick(VisibilityClickListener(fragmentView, 5))
                        fragmentView.boxesBinding?.btnScreenshotDelete?.bindVisibilityClick(VisibilityClickListener(fragmentView, 6))
                        fragmentView.boxesBinding?.btnVideoDelete?.bindVisibilityClick(VisibilityClickListener(fragmentView, 7))
                        fragmentView.boxesBinding?.btnOtherDelete?.bindVisibilityClick(VisibilityClickListener(fragmentView, 8))
                    }
                }
            }
            4 -> {
                AppLog.d("MineFragmentView", "ActionFlow listener inner")
                if (value is QueryUserInfoSuccessAction) {
                    AppLog.d("MineFragmentView", "Get Action to Load State")
                    // On success, the user and subscription info come from the action itself.
                    MineFragmentView.refreshUserState(target as MineFragmentView, value.userInfo, value.subscribeInfo)
                } else if (value is QueryUserInfoFailAction) {
                    // On failure, the locally stored user info is used with a SubscribeInfo built
                    // from nulls and 0.
                    MineFragmentView.refreshUserState(
                        target as MineFragmentView,
                        PayLocalConfig.userInfo,
                        SubscribeInfo(null, null, null, 0)
                    )
                } else {
                    AppLog.d("MineFragmentView", "action else")
                }
            }
            else -> {
                // The value must be a Number: toInt truncates, so 3.7 becomes 3, and a non-number
                // throws ClassCastException.
                val intValue = (value as Number).toInt()
                (target as Function1<Any?, Any?>).invoke(intValue)
            }
        }
    }
}
