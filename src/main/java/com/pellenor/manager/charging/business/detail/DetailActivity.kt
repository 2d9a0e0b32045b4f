package com.pellenor.manager.charging.business.detail

import app.assay.AppAssayInfo
import app.assay.ui.TimeRangeProvider
import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

/**
 * Detail screen for one app's traffic. The activity only supplies DetailView, and it has no store
 * because getStore returns null.
 */
class DetailActivity: BaseActivity() {

    /**
     * DetailView.onCreate reads both fields. trafficInfo must be assigned before the activity
     * starts, or that read throws UninitializedPropertyAccessException.
     */
    companion object {
        @JvmField
        var appInfo: TimeRangeProvider? = null
        lateinit var trafficInfo: AppAssayInfo
    }

    override fun createActivityView(): ActivityView {
        return DetailView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }
}
