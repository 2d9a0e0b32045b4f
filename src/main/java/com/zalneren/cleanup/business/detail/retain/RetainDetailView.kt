/*
 * Builds and drives the UI of the kept-groups detail screen. createBinding inflates the layout and
 * must run before the lifecycle callbacks, which all use viewBinding. onCreate wires the clicks
 * and a posted startup action to RetainDetailAction codes, onPause cancels the view model's
 * pending requests, and onDestroy shuts down its player. refreshBottomArea rebuilds the selection
 * bar from MediaLoader.mediaCache, and showDialog creates at most one confirmation dialog per
 * view.
 */
package com.zalneren.cleanup.business.detail.retain

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.r_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.K_2
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import binding.RetainDetailBinding
import com.evtaza.comm.base.ActivityView
import com.evtaza.comm.widget.StatusBar
import com.zalneren.cleanup.R
import com.zalneren.cleanup.db.entity.SavePicEntity
import com.zalneren.cleanup.widget.RetainRecyclerView
import app.retain.ui.RetainDetailAction
import app.dialogs.RetainDialog
import app.dialogs.RetainStopMode
import app.log.AppLog2
import storage.media.MediaGroup
import app.media.preview.VideoPlayerListener
import app.media.query.MediaLoader
import app.retain.ui.RetainDetailAction as FunctionBridge1
import app.retain.ui.GroupAdapter
import app.retain.ui.RetainDetailTask
import app.retain.ui.RetainDetailViewModel
import app.retain.ui.VideoItemHolder
import app.util5.AppUtils
import androidx.viewbinding.ViewBinding
import util.ViewUtils

class RetainDetailView : ActivityView() {
    /**
     * Set only in createBinding, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: RetainDetailBinding
    var retainHelper: GroupAdapter? = null
    /**
     * Created on the first showDialog call for this view and reused after that.
     */
    var confirmDialog: RetainDialog? = null
    var itemAdapter: VideoItemHolder? = null
    var videoListener: VideoPlayerListener? = null

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val layoutId: Int = R.layout.activity_retain_detail
        // Inflated without a parent, so root attributes that need a parent are ignored; the root
        // must be a ConstraintLayout or the cast below throws.
        val rootView: View = inflater.inflate(layoutId, null, false)
        fun <T : View> findViewById(id: Int): T {
            val found: T? = ViewBindings.findChildViewById(rootView, id)
            // A missing ID fails at once, with the resource name in the message. Because of this,
            // all ten lookups below must succeed, even though only some of those views go into the
            // binding.
            return found ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(id)}"
            )
        }
        val bottomArea: ConstraintLayout = findViewById(R.id.bottom_area)
        val count: AppCompatTextView = findViewById(R.id.count)
        val emptyBox: ConstraintLayout = findViewById(R.id.empty_box)
        val ivBack: AppCompatImageView = findViewById(R.id.iv_back)
        val ivEmpty: ImageView = findViewById(R.id.iv_empty)
        val recyclerView: RetainRecyclerView = findViewById(R.id.recycler_view)
        val statusBar: StatusBar = findViewById(R.id.status_bar)
        val tvConfirm: AppCompatTextView = findViewById(R.id.tv_confirm)
        val tvEmpty: AppCompatTextView = findViewById(R.id.tv_empty)
        val tvSelector: AppCompatTextView = findViewById(R.id.tv_selector)
        val view = RetainDetailBinding(
            rootView as ConstraintLayout,
            bottomArea, count, emptyBox, ivBack, recyclerView,
            tvConfirm, tvSelector)
        viewBinding = view
        return viewBinding
    }

    fun refreshBottomArea() {
        // Counts selected items across every group in MediaLoader.mediaCache; with none selected,
        // the bottom area is hidden.
        val selectedList = ArrayList<SavePicEntity>()
        val data: List<MediaGroup> = MediaLoader.mediaCache
        for (group: MediaGroup in data) {
            for (item: SavePicEntity in group.medias) {
                if (item.isSelected) {
                    selectedList.add(item)
                }
            }
        }
        viewBinding.bottomArea.visibility =
            if (selectedList.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.count.text = selectedList.size.toString()
        val paddingBottom: Int
        if (viewBinding.bottomArea.visibility == View.VISIBLE) {
            // For example, with 3 items selected the bar shows "3" and the list gets 12dp + 80dp
            // of bottom padding, each value converted to pixels separately; when the bar is hidden
            // the padding is 12dp. Top padding stays 12dp in both cases.
            paddingBottom = AppUtils.dipToIntPx(12) + AppUtils.dipToIntPx(80)
        } else {
            paddingBottom = AppUtils.dipToIntPx(12)
        }
        val mTag: String = this.classSimpleName
        AppLog2.log(mTag, "padding Bottom $paddingBottom")
        viewBinding.recyclerView.setPadding(0, AppUtils.dipToIntPx(12), 0, paddingBottom)
        viewBinding.recyclerView.postInvalidate()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The code passed to RetainDetailAction selects the action: 1 for back, 2 for the selector
        // and 3 for confirm.
        ViewUtils.setClickListener(viewBinding.ivBack, FunctionBridge1(this, 1))
        ViewUtils.setClickListener(viewBinding.tvSelector, FunctionBridge1(this, 2))
        ViewUtils.setClickListener(viewBinding.tvConfirm, FunctionBridge1(this, 3))
        val movedHandler = FunctionBridge1(this, 4)
        // Action 4 is not tied to a click; it is posted to the root view's queue, so it runs after
        // onCreate returns.
        viewBinding.root.post(r_2(24, this, movedHandler))
        // The callback is registered with owner, so it is removed when that lifecycle is
        // destroyed.
        getActivity().onBackPressedDispatcher.addCallback(owner, K_2(5, this))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val viewModel = getViewModel() as RetainDetailViewModel?
        if (viewModel != null) {
            // requests is the view model's player. It is paused and stopped only while playing,
            // but released whenever the view model is present.
            val player = viewModel.requests
            if (player.isPlaying()) {
                player.pause()
                player.stop()
            }
            player.release()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        val viewModel = getViewModel() as RetainDetailViewModel?
        if (viewModel != null) {
            // Pending requests are dropped on every pause, not only when the screen closes.
            viewModel.cancelPendingRequests()
        }
    }

    companion object {
        fun showDialog(v: RetainDetailView, m: RetainStopMode) {
            // The dialog and its onConfirm are built only once, so the mode from the first call
            // sticks; later calls with another mode reuse the first dialog.
            if (v.confirmDialog == null) {
                v.confirmDialog = RetainDialog(v.getActivity(), m)
                v.confirmDialog!!.onConfirm = { RetainDetailTask(0, m, v)() }
            }

            v.confirmDialog?.let {
                // show is skipped while the dialog is open, so repeated calls leave the open
                // dialog as it is.
                if (it.isShowing.not()) {
                    it.show()
                }
            }
        }
    }
}
