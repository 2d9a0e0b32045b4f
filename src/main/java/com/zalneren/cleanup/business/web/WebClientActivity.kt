package com.zalneren.cleanup.business.web

import android.app.Activity
import androidx.lifecycle.h0_2
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

class WebClientActivity: BaseActivity() {

    override fun createActivityView(): ActivityView  = WebClientActivityView()

    override fun createViewModelStore(): h0_2?  = null

    companion object {
        /**
         * Shared default result code, equal to Activity.RESULT_CANCELED.
         */
        const val DEFAULT_CODE = Activity.RESULT_CANCELED
    }
}
