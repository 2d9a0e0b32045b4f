/*
 * Screen shell that hands all layout and web logic to WebClientActivityView and creates no
 * ViewModel.
 */
package com.pellenor.manager.charging.business.web

import base.BaseActivity
import androidx.lifecycle.ViewModel
import com.evtaza.comm.base.ActivityView

class WebClientActivity : BaseActivity() {
    override fun createActivityView(): ActivityView = WebClientActivityView()

    override fun createViewModel(): ViewModel? {
        return null
    }
}
