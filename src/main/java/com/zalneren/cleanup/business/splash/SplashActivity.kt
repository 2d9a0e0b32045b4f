/*
 * Runs the app's launch screen. It installs a splash screen (the API 31 variant on Android 12 and
 * later, a compat one below) and keeps it on screen while pendingDraw is true, then lets the base
 * activity build its view and view model. It then registers a PreDrawListener on the content view,
 * passing the activity itself, and empties FFmpeg's temp directory when no compression is running.
 */
package com.zalneren.cleanup.business.splash

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import app.media.FFmpegHelper
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import splash.SplashViewModelFactory as SplashViewModel
import splashscreen.KeepOnScreenCondition
import splashscreen.PreDrawListener
import splashscreen.SplashScreenApi31
import splashscreen.SplashScreenCompat
import androidx.lifecycle.ViewModelProvider

class SplashActivity : BaseActivity() {

    /**
     * lazy keeps a single SplashActivityView, so every createActivityView call returns the same
     * instance.
     */
    val viewLazy = lazy<SplashActivityView> { SplashActivityView() }

    override fun createActivityView(): ActivityView {
        return viewLazy.value
    }

    override fun createViewModel(): ViewModel? {
        // ViewModelProvider returns the activity-scoped instance, which is reused across
        // configuration changes.
        return ViewModelProvider(this).get(SplashViewModel::class.java)
    }

    /**
     * Read by the keep-on-screen condition; the splash stays visible for as long as this holds
     * true.
     */
    val pendingDraw = AtomicBoolean(true)

    var minDisplayMillis = 300L
    var startTimeMillis = 0L
    lateinit var preDrawListener: PreDrawListener
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        startTimeMillis = System.currentTimeMillis()
        // The splash is installed and given its condition before super.onCreate runs.
        val compat: SplashScreenCompat =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                SplashScreenApi31(this)
            } else {
                SplashScreenCompat(this)
            }
        compat.install()
        val keepOnScreenCondition = KeepOnScreenCondition {
            pendingDraw.get()
        }
        compat.setKeepOnScreenCondition(keepOnScreenCondition)

        super.onCreate(savedInstanceState)

        val contentView = findViewById<View>(android.R.id.content)
        val listener = PreDrawListener(contentView, 2, this)
        preDrawListener = listener
        contentView.viewTreeObserver.addOnPreDrawListener(listener)

        // Clear leftover temp files unless a compression is still running
        if (!FFmpegHelper.isCompressing) {
            val tempDir = File(FFmpegHelper.tempDir)
            if (tempDir.exists()) {
                // Only the entries inside the directory are deleted; the directory itself is kept.
                for (file in tempDir.listFiles()) {
                    file.delete()
                }
            }
        }
    }

    companion object {
    }

}
