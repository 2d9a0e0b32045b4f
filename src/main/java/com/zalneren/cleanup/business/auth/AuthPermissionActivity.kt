/*
 * Hosts the permission screen. start launches it with an explicit Intent, AuthPermissionView is
 * its view layer, and createViewModel returns null, so the screen runs without a view model.
 */
package com.zalneren.cleanup.business.auth

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView

class AuthPermissionActivity : BaseActivity() {


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AuthPermissionActivity::class.java))
        }
    }

    override fun createActivityView(): ActivityView {
        return AuthPermissionView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

}
