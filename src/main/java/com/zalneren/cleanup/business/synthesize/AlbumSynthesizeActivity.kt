/*
 * Hosts AlbumSynthesizeView without a view model. When the page closes after deletions, it posts a
 * MediaRefreshEvent over EventBus so that subscribers can reload.
 */
package com.zalneren.cleanup.business.synthesize

import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import base.BaseActivity
import com.bumptech.glide.d_2
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.eventbus.MediaRefreshEvent

class AlbumSynthesizeActivity : BaseActivity()  {

    override fun createActivityView(): ActivityView {
        return AlbumSynthesizeView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun finish() {
        super.finish()
        // super.finish() only marks the activity as finishing, so its view is still reachable
        // here.
        val activityView = getActivityViewOrNull()
        if (activityView is AlbumSynthesizeView) {
            if (activityView.hasDeleted) {
                // Map the page type to the media type that needs a refresh
                val type: Int = when (activityView.pageType) {
                    5 -> {
                        3
                    }
                    6 -> {
                        6
                    }
                    else -> 2
                }
                EventBus.getDefault().post(MediaRefreshEvent(type))
            }
            // This call runs with the page type whether or not anything was deleted.
            d_2.q(activityView.getActivity(), activityView.pageType)
        }
    }

}
