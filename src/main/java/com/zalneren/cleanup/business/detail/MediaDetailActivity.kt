package com.zalneren.cleanup.business.detail

import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus as AppSettingsManager
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.eventbus.EventEmptyMsg

class MediaDetailActivity : BaseActivity() {
    override fun createActivityView(): ActivityView? {
        return MediaDetailView()
    }

    /**
     * Returns null instead of a view model store.
     */
    override fun createViewModel(): ViewModel? {
        return null
    }


    override fun finish() {
        super.finish()
        // EventEmptyMsg is posted only when notifyOnFinish is set, and only after the activity has
        // finished.
        if(notifyOnFinish){
            AppSettingsManager.getDefault().post(EventEmptyMsg())
        }
    }

    companion object {
        @JvmField
        var pendingCount=0
        @JvmField
        var notifyOnFinish=false

        /**
         * pendingCount is a static shared by every instance, so it must be set before launch.
         */
        fun getStartPosition(): Int = pendingCount
    }
}
