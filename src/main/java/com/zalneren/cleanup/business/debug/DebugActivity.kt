/*
 * A debug screen that opens from a given Context through start, builds its content from a new
 * DebugView and returns no view model to the base activity.
 */
package com.zalneren.cleanup.business.debug

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

class DebugActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DebugActivity::class.java))
        }
    }

    override fun createActivityView(): ActivityView {
        return DebugView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }
}
