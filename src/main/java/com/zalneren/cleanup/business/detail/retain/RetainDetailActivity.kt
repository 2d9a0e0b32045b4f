/*
 * Launches the screen that lists kept media groups. start hands the groups over through the shared
 * MediaLoader.mediaCache, which RetainDetailView reads, and hands the index over through
 * RETAIN_CONFIG, so both are set before the activity starts.
 */
package com.zalneren.cleanup.business.detail.retain

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.media.query.MediaLoader
import storage.media.MediaGroup
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.eventbus.EventEmptyMsg
import app.compress.AlbumStatsReporter
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import app.retain.ui.RetainDetailViewModel

class RetainDetailActivity : BaseActivity() {

    override fun createActivityView(): ActivityView {
        val view = RetainDetailView()
        return view
    }

    override fun createViewModel(): ViewModel {
        // ViewModelProvider keeps the same RetainDetailViewModel across configuration changes of
        // this activity.
        return ViewModelProvider(this).get(RetainDetailViewModel::class.java)
    }

    override fun finish() {
        super.finish()
        // notifyOnFinish is static, so once set it applies to every later finish of any instance
        // until it is cleared; the EventEmptyMsg is posted only after super.finish().
        if (notifyOnFinish) {
            EventBus.getDefault().post(EventEmptyMsg())
        }
    }

    companion object {
        val RETAIN_CONFIG: AlbumStatsReporter = AlbumStatsReporter(15, 0)
        var retainCount: Int = 0
        var notifyOnFinish: Boolean = false

        /**
         * Shows the kept groups, scrolled to the group at index.
         */
        @JvmStatic
        fun start(activity: Activity, groups: MutableList<MediaGroup>, index: Int) {
            MediaLoader.mediaCache = groups
            RETAIN_CONFIG.set(index)
            activity.startActivity(Intent(activity, RetainDetailActivity::class.java))
        }
    }
}
