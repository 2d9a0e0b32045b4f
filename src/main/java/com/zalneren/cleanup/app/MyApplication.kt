/*
 * Starts the application: builds the Hilt component on demand, registers a default-network
 * callback on API 24 and above, sets toast placement, and runs InitManager only once the stored
 * privacy agreement flag is true.
 */
package com.zalneren.cleanup.app

import app.agreement.InitManager
import android.app.Application
import android.os.Build
import android.view.Gravity
import com.bumptech.glide.d_2
import com.hjq.toast.Toaster
import component.ComponentHolder
import factory.NetworkMonitor
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import app.util5.AppUtils as DisplayUtils
import injection.AppEntryPoint
import app.prefs.PreferenceStore

class MyApplication : Application(), ComponentHolder {
    private val componentManager = ApplicationComponentManager {
        DaggerMyApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    private var injected: Boolean = false

    /**
     * The injected flag makes the component fetch happen once. This method also runs the base
     * Application.onCreate, so onCreate does not call it itself.
     */
    fun inject() {
        if (!injected) {
            injected = true
            componentManager.generatedComponent() as AppEntryPoint
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    override fun onCreate() {
        inject()
        d_2.a = this
        d_2.b = applicationContext
        NetworkMonitor.instance.let { monitor ->
            monitor.handler?.let {
                // registerDefaultNetworkCallback exists only from API 24, so older devices skip
                // it; nothing is registered when the monitor has no handler.
                if (Build.VERSION.SDK_INT >= 24) {
                    monitor.connectivityManager?.registerDefaultNetworkCallback(it)
                }
            }
        }
        Toaster.init(this);
        // Toasts appear at the bottom, raised by 50 dp converted to pixels.
        Toaster.setGravity(/* gravity = */Gravity.BOTTOM, /* xOffset = */0, /* yOffset = */DisplayUtils.dipToIntPx(50))
        if (PreferenceStore.instance.getBoolean("key_is_agree_privacy", false)) {
            InitManager.init()
        }
    }
}
