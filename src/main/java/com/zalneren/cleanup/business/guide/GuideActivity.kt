package com.zalneren.cleanup.business.guide

import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.R

class GuideActivity : BaseActivity() {
    override fun createActivityView(): ActivityView {
        return GuideActivityView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the exit plays the bottom slide-out; an enter value of 0
        // requests no animation.
        overridePendingTransition(defaultValue, R.anim.bottom_full_screen_slide_out)
    }

    companion object { const val defaultValue: Int = 0 }
}
