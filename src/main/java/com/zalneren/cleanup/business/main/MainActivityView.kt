/*
 * Builds the main screen: a tab layout over a ViewPager2 whose pages come from MainPagerAdapter,
 * with tabs linked to pages by TabLayoutMediator. Between onCreate and onDestroy it stays
 * registered on the default EventBus and keeps MainActivity.active true. createBinding must run
 * before onCreate, which reads the lateinit viewBinding.
 */
package com.zalneren.cleanup.business.main

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.j0_2
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import bindings.MainBinding
import com.google.android.material.tabs.TabLayout
import com.tools.pay.LoadingDialog
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.log.AppLog2
import app.main.MainPagerAdapter
import main.MainTabSelectListener
import org.greenrobot.eventbus.ThreadMode
import app.media.query.MediaLoader
import app.media.query.PhotoQueryHelper
import app.media.query.VideoPixelCache
import app.report.OaidInitCallback
import app.tabs.TabLayoutMediator
import androidx.viewbinding.ViewBinding
import util.ViewUtils

class MainActivityView : ActivityView() {
    /**
     * Created the first time loadingDialog is read, then reused.
     */
    private val lazyHelper = lazy(j0_2(19, this))
    val loadingDialog: LoadingDialog
        get() = lazyHelper.value as LoadingDialog
    internal lateinit var viewBinding: MainBinding

    private var pagerAdapter: MainPagerAdapter? = null

    /**
     * Inflates without a parent and looks up each required child by ID; a missing tab_layout,
     * checked first, or view_pager2 throws NullPointerException naming that resource.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_main, null, false)
        val id = R.id.tab_layout
        val viewById = ViewBindings.findChildViewById(view, id) as TabLayout?
        if (viewById != null) {
            val id2 = R.id.view_pager2
            val viewById2 = ViewBindings.findChildViewById(view, id2) as ViewPager2?
            if (viewById2 != null) {
                viewBinding = MainBinding(view as ConstraintLayout, view, viewById, viewById2, 5)
                return viewBinding
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onCreate(owner: LifecycleOwner) {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        MainActivity.active = true
        // The adapter is built once and reused if onCreate runs again.
        if (pagerAdapter == null) {
            pagerAdapter = MainPagerAdapter(this, activity)
        }
        // With swiping off, pages change only through the tabs; the limit of 4 keeps up to four
        // pages alive on each side of the current one.
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.offscreenPageLimit = 4
        viewBinding.viewPager.adapter = pagerAdapter
        viewBinding.tabLayout.tabRippleColor = null
        viewBinding.tabLayout.addOnTabSelectedListener(MainTabSelectListener())
        val tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, OaidInitCallback(14))
        tabLayoutMediator.attach()
        viewBinding.viewPager.setCurrentItem(0, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(msg: Any) {
        // Every posted object reaches this handler, but only an Int equal to 16 leads to
        // startCompressList.
        if (msg is Int && msg == 16) {
            AppLog2.log("MainActivityView", "跳转压缩点击事件")
            ViewUtils.startCompressList(activity, false)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        MainActivity.active = false
        // Stop any media scans that are still running.
        val isBusy = PhotoQueryHelper.photoScanning || PhotoQueryHelper.videoScanning
        // Cancelling happens only while a scan flag is set; a null listener makes the safe call do
        // nothing.
        if (isBusy) {
            PhotoQueryHelper.progressListener?.cancel(null)
        }
        if (VideoPixelCache.running) {
            VideoPixelCache.listener?.cancel(null)
        }
        // Resets MediaLoader's shared loaded flag, which outlives this view.
        MediaLoader.loaded = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
