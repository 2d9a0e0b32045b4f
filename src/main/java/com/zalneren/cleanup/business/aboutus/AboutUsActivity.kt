/*
 * Hosts the about page. The static start opens it from any Context with an explicit Intent.
 * BaseActivity then calls the two factory hooks to get an AboutUsView as the screen's view layer
 * and an AboutUsViewModel scoped to this activity.
 */
package com.zalneren.cleanup.business.aboutus

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.aboutus.AboutUsViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import androidx.lifecycle.ViewModelProvider

class AboutUsActivity :
    BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun createActivityView(): ActivityView {
        return AboutUsView()
    }

    override fun createViewModel(): ViewModel? {
        // The view model is taken from a ViewModelProvider bound to this activity, typed as
        // AboutUsViewModel.
        return ViewModelProvider(this).get(AboutUsViewModel::class.java)
    }

}
