/*
 * Runs the compress list screen. Its binding is inflated lazily and shared by createBinding and
 * both getters. onCreate starts a collector in the activity's lifecycle scope and attaches coded
 * click handlers to the back, sort, image and video controls. It also sets a horizontal pager with
 * a VideoGroups adapter and registers a page callback. That callback is kept in
 * pageChangeCallback, so onDestroy can unregister the same instance.
 */
package com.zalneren.cleanup.business.compress

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.b_2
import androidx.viewpager2.widget.ViewPager2
import app.compress.CompressListCallback
import app.compress.CompressListClickHandler
import app.compress.CompressListCollector
import app.compress.VideoGroups
import app.util4.AppUtils
import binding.AppBarPageBinding
import com.evtaza.comm.base.ActivityView
import app.concurrent.CoroutineUtils
import util.ViewUtils
import androidx.viewbinding.ViewBinding

class CompressListActivityView : ActivityView() {

    /**
     * Inflated on first access with the activity's LayoutInflater, so the inflater passed to
     * createBinding is not used.
     */
    val mViewBinding by lazy { AppBarPageBinding.inflate(LayoutInflater.from(activity)) }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return mViewBinding
    }


    var pageChangeCallback: b_2? = null

    val binding: AppBarPageBinding
        /**
         * The binding property and getBinding both return the single lazy instance.
         */
        @JvmName("binding") get() = mViewBinding

    fun getBinding(): AppBarPageBinding = mViewBinding


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // CompressListCollector runs in the scope that AppUtils returns for this activity.
        CoroutineUtils.launch(AppUtils.getLifecycleScope(activity), null, 0, CompressListCollector(this, null), 3)

        // The integer codes 0 to 3 tell the four CompressListClickHandler instances apart.
        ViewUtils.click(mViewBinding.compressIvBack, CompressListClickHandler(this, 0))
        ViewUtils.click(mViewBinding.compressTopTvSort, CompressListClickHandler(this, 1))
        ViewUtils.click(mViewBinding.compressActivityTvImg, CompressListClickHandler(this, 2))
        ViewUtils.click(mViewBinding.compressActivityTvVideo, CompressListClickHandler(this, 3))

        val pager = mViewBinding.pager
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        pager.adapter = VideoGroups(activity)
        // The callback is created once and cached, so the instance registered here is the one
        // onDestroy removes.
        if (pageChangeCallback == null) {
            pageChangeCallback = b_2(3, this)
        }
        pageChangeCallback?.run {
            pager.registerOnPageChangeCallback(this)
        }
        // When the extra is true, page 1 is shown at once with no scroll animation. Otherwise the
        // pager stays on page 0.
        if (activity.intent.getBooleanExtra("key_is_need_selected_video_tab", false)) {
            pager.setCurrentItem(1, false)
        }

        mViewBinding.appBar.addOnOffsetChangedListener(CompressListCallback(this))


    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // If onCreate never ran, a new callback is built here only to be passed to
        // unregisterOnPageChangeCallback.
        if (pageChangeCallback == null) {
            pageChangeCallback = b_2(3, this)
        }
        pageChangeCallback?.run {
            mViewBinding.pager.unregisterOnPageChangeCallback(this)
        }
    }


}
