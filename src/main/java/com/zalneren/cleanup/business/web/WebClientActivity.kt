/*
 * Web page activity: its UI comes from WebClientActivityView, it makes no view model, and its
 * default result code is the cancelled code.
 */
package com.zalneren.cleanup.business.web

import android.app.Activity
import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

class WebClientActivity: BaseActivity() {

    override fun createActivityView(): ActivityView  = WebClientActivityView()

    override fun createViewModel(): ViewModel?  = null

    companion object {
        const val DEFAULT_CODE = Activity.RESULT_CANCELED
    }
}
