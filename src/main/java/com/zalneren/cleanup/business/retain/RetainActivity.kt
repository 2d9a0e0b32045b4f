/*
 * Opens the retain screen: the activity supplies a RetainView as its page and no view model. The
 * static start helper launches it from any Context with no extras.
 */
package com.zalneren.cleanup.business.retain

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.compress.AlbumStatsReporter
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

class RetainActivity : BaseActivity() {
    override fun createActivityView(): ActivityView {
        return RetainView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    companion object {
        @JvmField
        val statsReporter: AlbumStatsReporter = AlbumStatsReporter(24, 0)

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RetainActivity::class.java))
        }
    }
}
