/*
 * Hosts FeedbackActView and returns no view model from createViewModel. start opens the screen
 * from any Context with an explicit Intent that carries no extras.
 */
package com.zalneren.cleanup.business.feedback

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

class FeedbackActivity : BaseActivity() {

    override fun createActivityView(): ActivityView = FeedbackActView()

    override fun createViewModel(): ViewModel? {
        return null
    }

    companion object {
        const val DEFAULT_CODE: Int = 0

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }
}
