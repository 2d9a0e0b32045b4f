/*
 * Hosts the compress list screen. Its view layer is a CompressListActivityView, and it uses a
 * CompressListViewModel scoped to this activity.
 */
package com.zalneren.cleanup.business.compress

import androidx.lifecycle.ViewModel
import app.compress.CompressListViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import androidx.lifecycle.ViewModelProvider

class CompressListActivity : BaseActivity() {
    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun createActivityView(): ActivityView {
        return CompressListActivityView()
    }

    override fun createViewModel(): ViewModel? {
        // Gets CompressListViewModel through a ViewModelProvider bound to this activity.
        return ViewModelProvider(this).get(CompressListViewModel::class.java)
    }
}
