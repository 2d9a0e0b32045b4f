package com.zalneren.cleanup.business.debug

import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

class DebugActivity : BaseActivity() {
    companion object

    override fun createActivityView(): ActivityView {
        return DebugView()
    }

    /**
     * No view model is used; this screen is built from DebugView alone.
     */
    override fun createViewModel(): ViewModel? {
        return null
    }
}
