/*
 * Hosts a guide screen built by GuideActivityView with no view model; start launches it and
 * carries the form type in the "form_type" extra.
 */
package com.zalneren.cleanup.business.guide

import android.content.Context
import android.content.Intent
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
        // This runs right after super.finish so the closing uses the bottom slide-out, and zero
        // asks for no enter animation.
        overridePendingTransition(defaultValue, R.anim.bottom_full_screen_slide_out)
    }

    companion object { const val defaultValue: Int = 0

        @JvmStatic
        fun start(context: Context, formType: Int) {
            val intent = Intent(context, GuideActivity::class.java)
            intent.putExtra("form_type", formType)
            context.startActivity(intent)
        }
    }
}
