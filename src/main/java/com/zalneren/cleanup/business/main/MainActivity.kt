/*
 * Hosts the main screen built by MainActivityView, with a view model from ViewModelProvider, and
 * lets back exit only on a quick second press. The shared active flag is set and cleared by
 * MainActivityView.
 */
package com.zalneren.cleanup.business.main

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.R
import app.main.MainViewModelFactory
import androidx.lifecycle.ViewModelProvider
import device.util.DeviceIdUtil

class MainActivity : BaseActivity() {
    private var lastBackPressTime: Long = 0

    override fun createActivityView(): ActivityView {
        return MainActivityView()
    }

    override fun createViewModel(): ViewModel? {
        return ViewModelProvider(this).get(MainViewModelFactory::class.java)
    }

    override fun onBackPressed() {
        // Exit only when back is pressed twice within two seconds.
        val currentTime = System.currentTimeMillis()
        // lastBackPressTime starts at 0, so the first press always shows the toast; a second press
        // 1500 ms later gives 1500 < 2000 and exits, while one 2500 ms later shows the toast
        // again.
        if (currentTime - lastBackPressTime < 2000) {
            super.onBackPressed()
        } else {
            DeviceIdUtil.showToast(getString(R.string.exit_should_click_again))
        }
        lastBackPressTime = currentTime
    }

    companion object {
        var active: Boolean = false

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
