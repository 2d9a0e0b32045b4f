package com.zalneren.cleanup.report

import android.os.Looper
import android.view.View
import com.zalneren.cleanup.R
import org.robolectric.shadows.ShadowDialog
import app.agreement.InitManager
import app.prefs.PreferenceStore
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Event reporting: after consent the report SDK starts, loads its configs and sends events to the report host. */
@RunWith(RobolectricTestRunner::class)
class ReportSdkTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
        // The SDKs start once per process; each test has a new application to start them on.
        InitManager.hasInit = false
    }

    @Test
    fun startAfterConsentReachesTheReportHost() {
        // The stand-in lives for the whole JVM: look only at what this start sends.
        val before = Hosts.report.all().size
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shadowOf(splash).nextStartedActivity // the paywall; the main screen was started before it
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val wanted = listOf("/einit", "/ibu", "/abevent", "/jinit", "/v/v")
        fun received() = Hosts.report.all().drop(before).map { it.path }
        // The SDK sends from its own threads: wait up to 20 s for its configs. (The event batch and the
        // device report go out once per process, possibly to another sandbox's stand-in.)
        var rounds = 0
        while (!received().containsAll(wanted) && rounds++ < 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Thread.sleep(500)
        }
        assertTrue(received().toSet().toString(), received().containsAll(wanted))
    }
}
