package com.zalneren.cleanup.business.synthesize

import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

/**
 * Hosts AlbumSynthesizeDetailView and runs without a view model.
 */
class AlbumSynthesizeDetailActivity : BaseActivity() {
    override fun createActivityView(): ActivityView {
        return AlbumSynthesizeDetailView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    companion object {
    }

}
