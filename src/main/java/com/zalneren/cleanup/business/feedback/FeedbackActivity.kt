package com.zalneren.cleanup.business.feedback

import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

class FeedbackActivity : BaseActivity() {

    override fun createActivityView(): ActivityView = FeedbackActView()

    /**
     * Returns null, so this screen runs without any view model.
     */
    override fun createViewModel(): ViewModel? {
        return null
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
