/*
 * Hosts AlbumRepeatView with no view model. When the activity finishes, it calls d_2.q with the
 * view's activity and posts a MediaRefreshEvent(0) only if the view recorded a deletion, so
 * subscribers elsewhere can reload their media.
 */
package com.zalneren.cleanup.business.repeat

import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import base.BaseActivity
import com.bumptech.glide.d_2
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.eventbus.MediaRefreshEvent

class AlbumRepeatActivity : BaseActivity() {
    override fun createActivityView(): ActivityView {
        return AlbumRepeatView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun finish() {
        super.finish()
        (getActivityView() as? AlbumRepeatView)?.also {
            d_2.q(it.getActivity(), 1)
            if (it.mediaChanged) {
                EventBus.getDefault().post(MediaRefreshEvent(0))
            }
        }
    }
}
