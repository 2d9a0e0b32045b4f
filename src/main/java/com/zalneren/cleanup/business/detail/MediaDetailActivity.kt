/*
 * Launches and hosts the media detail screen, whose UI is MediaDetailView. start() fills
 * MediaLoader.mediaItems, records the start index and clears notifyOnFinish before launching, and
 * the detail fragments read those shared statics. finish() posts EventEmptyMsg on EventBus only
 * when a selection was changed.
 */
package com.zalneren.cleanup.business.detail

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.media.query.MediaLoader
import com.media.picker.bean.MediaInfo
import storage.media.MediaCategory
import org.greenrobot.eventbus.EventBus
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.eventbus.EventEmptyMsg

class MediaDetailActivity : BaseActivity() {
    override fun createActivityView(): ActivityView {
        return MediaDetailView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }


    override fun finish() {
        super.finish()
        if(notifyOnFinish){
            EventBus.getDefault().post(EventEmptyMsg())
        }
    }

    companion object {
        @JvmField
        var pendingCount=0
        @JvmField
        var notifyOnFinish=false

        fun getStartPosition(): Int = pendingCount

        /**
         * Opens the detail pager over list at index; the list is handed over through
         * MediaLoader.mediaItems.
         */
        @JvmStatic
        fun start(context: Context, category: MediaCategory, list: List<MediaInfo>, index: Int) {
            MediaLoader.mediaItems.clear()
            MediaLoader.mediaItems.addAll(list)
            pendingCount = index
            // Reset on each launch, so only a change made in this session triggers the event.
            notifyOnFinish = false
            // The category id tells MediaDetailView which detail fragment to add.
            context.startActivity(Intent(context, MediaDetailActivity::class.java).putExtra("EXTRA_CATEGORY", category.id))
        }
    }
}
