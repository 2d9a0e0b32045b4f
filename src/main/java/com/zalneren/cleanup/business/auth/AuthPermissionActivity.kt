package com.zalneren.cleanup.business.auth

import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

class AuthPermissionActivity : BaseActivity() {


    companion object {

    }

    override fun createActivityView(): ActivityView {
        return AuthPermissionView()
    }

    override fun createViewModel(): ViewModel? {
        // This screen has no view model, so viewModel stays null here.
        return null
    }

}
