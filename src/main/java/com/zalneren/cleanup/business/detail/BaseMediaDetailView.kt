/*
 * Shared base for the media detail screens. createBinding inflates the detail layout into a
 * DetailBinding, and fails with the name of the first required child view that is missing.
 * onFragmentViewCreated wires the back and selector buttons and sets up a horizontal thumbnail
 * RecyclerView over MediaLoader.mediaItems, center-snapped and spaced by transparent dividers.
 * Scrolling the strip moves the ViewPager2 to the snapped position, and showPosition goes the
 * other way by updating currentMedia, the selector state and the strip. Subclasses attach their
 * pager adapter after calling super, so binding must already be set by createBinding.
 */
package com.zalneren.cleanup.business.detail

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.b_2
import androidx.viewpager2.widget.ViewPager2
import app.debugtools.MediaGalleryAdapter
import app.divider.DividerBuilder
import app.divider.ListDividerDecoration
import app.login.ui.ResourceUtils
import app.media.preview.MediaActionListener
import app.media.preview.PageSnapScrollListener
import app.media.query.MediaLoader
import app.ui.task.ActionRunnable
import app.util5.AppUtils
import androidx.viewbinding.ViewBinding
import util.onClick
import binding.DetailBinding
import com.evtaza.comm.base.FragmentView
import com.evtaza.comm.widget.StatusBar
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.widget.WeltLinearLayoutManager
import media.preview.CenterSnapHelper

abstract class BaseMediaDetailView : FragmentView() {

    /**
     * Set only by createBinding and null before that, so every use goes through a safe call.
     */
    var binding: DetailBinding? = null
    /**
     * The thumbnail adapter and the snap helper below are each created once per instance, guarded
     * by their null checks in onFragmentViewCreated.
     */
    var adapter: MediaGalleryAdapter? = null
    /**
     * The item whose selected state the selector button shows and toggles; it is set by
     * showPosition and by subclasses when they position the pager.
     */
    var currentMedia: MediaInfo? = null
    var snapHelper: CenterSnapHelper? = null


    /**
     * Each required child is looked up in layout order, and the nested checks stop at the first
     * null, so missingId still holds that view's id when control falls through to the exception.
     * For example, with bottom_view present but iv_back absent, the message names iv_back.
     */
    final override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_media_detail, parent, false)
        // id of the view that is looked up last, reported when it is missing
        var missingId = R.id.bottom_view
        val bottomView = ViewBindings.findChildViewById(view, missingId) as CardView?
        if (bottomView != null) {
            missingId = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
            if (ivBack != null) {
                missingId = R.id.iv_selector
                val ivSelector = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                if (ivSelector != null) {
                    missingId = R.id.mask_left
                    val maskLeft = ViewBindings.findChildViewById(view, missingId) as View?
                    if (maskLeft != null) {
                        missingId = R.id.mask_right
                        val maskRight = ViewBindings.findChildViewById(view, missingId) as View?
                        if (maskRight != null) {
                            missingId = R.id.recycler_view
                            val recyclerView = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = R.id.status_bar
                                val statusBar = ViewBindings.findChildViewById(view, missingId) as StatusBar?
                                if (statusBar != null) {
                                    missingId = R.id.view_pager
                                    val viewPager = ViewBindings.findChildViewById(view, missingId) as ViewPager2?
                                    if (viewPager != null) {
                                        // The cast assumes the layout root is a ConstraintLayout
                                        // and throws ClassCastException otherwise.
                                        val detailBinding = DetailBinding(
                                            view as ConstraintLayout, bottomView, ivBack, ivSelector,
                                            maskLeft, maskRight, recyclerView, statusBar, viewPager
                                        )
                                        // Stored before returning so onFragmentViewCreated and the
                                        // subclasses can reach the views.
                                        binding = detailBinding
                                        return detailBinding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        binding?.ivBack?.onClick {
            // Finishing the host activity runs MediaDetailActivity.finish, which posts the event
            // when notifyOnFinish is set.
            data().requireActivity().finish()
        }
        binding?.let { currentBinding ->
            currentBinding.ivSelector.onClick {
                // Looks up the shared list entry by uri; if currentMedia is null or has no match,
                // the click does nothing. With duplicate uris the earliest entry is found.
                val first = MediaLoader.mediaItems.find { it.uri == currentMedia?.uri } ?: return@onClick
                // Flips checked on currentMedia and mirrors the result into the button's selected
                // state.
                if (currentMedia?.checked == true) {
                    currentMedia?.checked = false
                    currentBinding.ivSelector.isSelected = false
                } else {
                    currentMedia?.checked = true
                    currentBinding.ivSelector.isSelected = true
                }
                // Copies the new state onto the found entry, which can be a different object than
                // currentMedia, so the shared list agrees.
                first.checked = currentMedia?.checked == true
                // Records that the selection changed, so finishing the activity sends the event.
                MediaDetailActivity.notifyOnFinish = true
            }
        }
        binding?.recyclerView?.let { it.post(ActionRunnable(2, it)) }
        val context = data().context
        if (context != null) {
            if (snapHelper == null) {
                snapHelper = CenterSnapHelper()
                snapHelper?.attachToRecyclerView(binding?.recyclerView)
            }

            // Thumbnail strip setup runs once per instance and only while the fragment has a
            // context.
            if (adapter == null) {
                adapter = MediaGalleryAdapter(1)
                adapter?.listener = object : MediaActionListener(this@BaseMediaDetailView, 0) {
                    fun onRemove(position: Int, item: MediaInfo) {

                    }

                    fun onClick(position: Int, item: MediaInfo) {

                    }

                }

                val dividerBuilder = DividerBuilder(context)
                // The 8dp gaps are drawn in a transparent color, so the decoration adds only
                // spacing between thumbnails.
                dividerBuilder.dividerSize = AppUtils.dipToIntPx(8)
                dividerBuilder.orientation = 0
                dividerBuilder.divider = ColorDrawable(ResourceUtils.getColor(R.color.transparent))
                val divider = ListDividerDecoration(dividerBuilder)

                val mLayoutManager: LinearLayoutManager = WeltLinearLayoutManager(context)
                // 0 is LinearLayoutManager.HORIZONTAL, which lays the thumbnails out in a row.
                mLayoutManager.orientation = 0
                binding?.recyclerView?.let { recyclerView ->
                    recyclerView.addItemDecoration(divider)
                    recyclerView.layoutManager = mLayoutManager
                    recyclerView.adapter = adapter
                    recyclerView.postOnAnimation(ActionRunnable(3, this))
                }
                // The adapter gets the shared list itself, the same one the pager and the video
                // player read.
                adapter?.submitList(MediaLoader.mediaItems)
            }
        }
        binding?.recyclerView?.let { recyclerView ->
            val scrollListener = PageSnapScrollListener(recyclerView)
            // When the snap target changes, the pager follows with a smooth scroll. A target at or
            // past the list size (for example 5 with five items) is ignored, as is a pager with no
            // adapter.
            scrollListener.onPageTargetUpdated = { targetPosition ->
                val viewPager = binding?.viewPager
                if (MediaLoader.mediaItems.size > targetPosition && viewPager?.adapter != null) {
                    viewPager.setCurrentItem(targetPosition, true)
                }
            }
            recyclerView.addOnScrollListener(scrollListener)
        }
        binding?.viewPager?.registerOnPageChangeCallback(b_2(4, this))
    }

    /**
     * Reads the item at position from the shared list, which throws if position is out of range.
     * It then syncs the selector and scrolls the strip there; subclasses extend it for each page.
     */
    open fun showPosition(position: Int) {
        currentMedia = MediaLoader.mediaItems[position]
        updateSelection()
        binding?.recyclerView?.smoothScrollToPosition(position)
    }

    fun updateSelection() {
        binding?.let {
            it.ivSelector.isSelected = currentMedia?.checked == true
        }
    }

    /**
     * No cleanup in the base; VideoMediaDetailView overrides this to release its player.
     */
    override fun onDestroy(owner: LifecycleOwner) {
    }
}
