/*
 * Robolectric tests check that consent starts the report SDK, that its init calls and events reach
 * the report host, and that its activity block closes new pages. setUp sleeps and idles so replies
 * to earlier tests land first, then resets the once-per-install event record and the upload flags
 * kept in singletons. The SDK sends from its own threads, so each check records the host's request
 * count before acting, compares only later requests, and polls with waitFor. tearDown lifts the
 * block and removes VIP so later tests in the JVM start from a plain user.
 */
package com.zalneren.cleanup.report

import android.Manifest
import com.zalneren.cleanup.R
import app.util6.AppUtils
import app.util5.AppUtils as ReportQueue
import app.behavior.BehaviorReporter
import app.util6.CursorUtils
import com.`fun`.report.sdk.AppStatusActivity
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.startApp
import com.zalneren.cleanup.startedMain
import com.zalneren.cleanup.waitFor
import com.zalneren.cleanup.business.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.google.android.material.tabs.TabLayout
import com.ixrivia.pay.PayHelper
import com.zalneren.cleanup.host.ShadowNetworkStats
import com.zalneren.cleanup.host.ShadowNetworkStatsManager
import kotlinx.coroutines.runBlocking

/** Event reporting: after consent the report SDK starts, loads its configs and sends events to the report host. */
@RunWith(RobolectricTestRunner::class)
class ReportSdkTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        // Answers to an earlier test's requests may still come in: let them land (their callbacks are
        // posted to the main looper) before forgetting what was sent and loaded.
        Thread.sleep(1000)
        // Runs the callbacks those late replies posted to the main looper.
        idle()
        // Each event name is sent once per install: forget what earlier tests of this JVM sent.
        AppUtils.adCounterPrefs?.edit()?.clear()?.commit()
        // An upload whose answer was still queued on the main looper when an earlier test ended never clears its busy flag.
        ReportQueue.enabled = false
        BehaviorReporter.reportPending = false
    }

    /** Splash, consent, then the main screen the splash starts. */
    private fun startMain(): MainActivity = startedMain(startApp()).get()

    @Test
    fun startAfterConsentReachesTheReportHost() {
        // The stand-in lives for the whole JVM: look only at what this start sends.
        val before = Hosts.report.all().size
        // The start only triggers the SDK; the asserts read what its threads have sent since the
        // count taken above.
        startMain()
        val wanted = listOf("/einit", "/ibu", "/abevent", "/jinit", "/v/v")
        fun received() = Hosts.report.all().drop(before).map { it.path }
        // The start (reported by the activity tracker registered at consent) and the day's heartbeat.
        fun events() = Hosts.report.all().drop(before).filter { it.path == "/adtrack" }.joinToString { it.body }
        // The SDK sends from its own threads: waits up to 20 s.
        waitFor(40, 2000, 500) { received().containsAll(wanted) && "\"xh_start\"" in events() && "\"xh_heartbeat\"" in events() }
        // On failure the message lists the paths seen, so a missing call shows which one.
        assertTrue(received().toSet().toString(), received().containsAll(wanted))
        assertTrue(events(), "\"xh_start\"" in events() && "\"xh_heartbeat\"" in events())
    }

    @Test
    fun whileTheKillSwitchIsOnEveryNewPageButTheStatusPageCloses() {
        startMain()
        // The block is a singleton flag, switched on after the start so only newly created pages
        // are affected; tearDown switches it off.
        CursorUtils.blockActivities = true
        assertTrue(Robolectric.buildActivity(MainActivity::class.java).create().get().isFinishing)
        assertFalse(Robolectric.buildActivity(AppStatusActivity::class.java).create().get().isFinishing)
    }

    @Test
    @Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
    fun anEventOfAUserActionReachesTheReportHost() {
        // The phone-state permission is granted before the main screen starts, with the network
        // stats shadows from @Config in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val main = startMain()
        idle()
        val before = Hosts.report.all().size
        // Marks every user id the pay host knows as VIP, then refreshes the app's state so the tab
        // opens as it would for a VIP.
        Hosts.pay.userIds().forEach { Hosts.pay.markVip(it) }
        runBlocking { PayHelper.updateUserVipState() }
        // A VIP with usage access opening the traffic helper tab: the hub sends its event (mode 3) to the xh SDK too.
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Keeps only requests sent after the tab change whose body names this event, and lists
        // their paths.
        fun sent() = Hosts.report.all().drop(before).filter { "traffic_help_normal_ui_show" in it.body }.map { it.path }
        waitFor(40, 2000, 500) { "/adtrack" in sent() }
        assertTrue(sent().toString(), "/adtrack" in sent())
    }

    @After
    fun tearDown() {
        // Both the block flag and the VIP state outlive the test, so they are reset here.
        Hosts.settle()
        CursorUtils.blockActivities = false
        Hosts.pay.userIds().forEach { Hosts.pay.clearVip(it) }
        runBlocking { PayHelper.updateUserVipState() }
    }
}
