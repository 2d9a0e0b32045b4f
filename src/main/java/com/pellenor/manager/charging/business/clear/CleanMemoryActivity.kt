/*
 * Hosts CleanMemoryActivityView as its screen and creates no ViewModel.
 */
package com.pellenor.manager.charging.business.clear

import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

class CleanMemoryActivity: BaseActivity() {
    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun createActivityView(): ActivityView {
        return CleanMemoryActivityView()
    }

    companion object
}
