/*
 * Hosts the compression result screen. Its view layer is a CompressResultView, and it uses a
 * CompressResultViewModel from a ViewModelProvider bound to this activity.
 */
package com.zalneren.cleanup.business.compress

import androidx.lifecycle.ViewModel
import app.compress.CompressResultViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import androidx.lifecycle.ViewModelProvider

class CompressResultActivity :
    BaseActivity() {
    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * BaseActivity calls this factory to get the view that renders the result screen.
     */
    override fun createActivityView(): ActivityView {
        return CompressResultView()
    }

    override fun createViewModel(): ViewModel? {
        // Gets CompressResultViewModel through a ViewModelProvider bound to this activity.
        return ViewModelProvider(this).get(CompressResultViewModel::class.java)
    }

}
