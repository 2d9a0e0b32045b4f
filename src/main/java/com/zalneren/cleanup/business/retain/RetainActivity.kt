package com.zalneren.cleanup.business.retain

import androidx.lifecycle.ViewModel
import app.compress.AlbumStatsReporter
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

class RetainActivity : BaseActivity() {
    override fun createActivityView(): ActivityView {
        return RetainView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    companion object {
        @JvmField
        val statsReporter: AlbumStatsReporter = AlbumStatsReporter(24, 0)
    }
}
