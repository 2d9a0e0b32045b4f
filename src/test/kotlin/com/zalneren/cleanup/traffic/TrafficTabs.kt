/*
 * Shared setup and navigation for the traffic tab tests. installTrafficHosts prepares the app
 * before each test. openTab builds MainActivity, sets every known user's VIP state, refreshes it
 * and selects a tab. idle drives the main looper between UI steps. openTab calls idle after
 * building and after selecting, so background queries finish before a test reads any view.
 */
package com.zalneren.cleanup.traffic

import android.Manifest
import android.widget.TextView
import app.agreement.InitManager
import app.prefs.PreferenceStore
import com.google.android.material.tabs.TabLayout
import com.ixrivia.pay.PayHelper
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The traffic tabs' start: consent stored, the SDKs up, usage access granted and no quota set yet. */
internal fun installTrafficHosts() {
    val app = RuntimeEnvironment.getApplication()
    Hosts.install(app, media = false)
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    // As the app does once the privacy agreement is stored.
    PreferenceStore.instance.putBoolean("key_is_agree_privacy", true)
    InitManager.init()
    PreferenceStore.instance.prefs.edit().remove("key_traffic_total").remove("key_traffic_unit").apply()
}

/** Runs the main looper on, letting the app's IO-dispatcher queries come back to it. */
internal fun idle(seconds: Long = 2) {
    com.zalneren.cleanup.idle(seconds)
    // Three short sleeps, each followed by a drain without advancing the clock, give work running
    // off the main thread time to post its results back.
    repeat(3) {
        Thread.sleep(100)
        com.zalneren.cleanup.idle(millis = 0)
    }
}

/** The main screen on [tab], for a user the billing stand-in makes VIP or not. */
internal fun openTab(tab: Int, vip: Boolean): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    Hosts.pay.userIds().forEach { if (vip) Hosts.pay.markVip(it) else Hosts.pay.clearVip(it) }
    runBlocking { PayHelper.updateUserVipState() }
    main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
    idle()
    return main
}

internal fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
