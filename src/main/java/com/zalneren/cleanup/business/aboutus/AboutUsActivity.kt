package com.zalneren.cleanup.business.aboutus

import androidx.lifecycle.ViewModel
import app.aboutus.AboutUsViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import androidx.lifecycle.ViewModelProvider as ErrorCallbackHolder

class AboutUsActivity :
    BaseActivity() {
    companion object {

    }

    override fun createActivityView(): ActivityView {
        return AboutUsView()
    }

    override fun createViewModel(): ViewModel? {
        // The view model is taken from an ErrorCallbackHolder bound to this activity, typed as
        // AboutUsViewModel.
        return ErrorCallbackHolder(this).get(AboutUsViewModel::class.java)
    }

}
