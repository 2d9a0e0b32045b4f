/*
 * Covers app start with Robolectric. The splash either asks for privacy consent or goes straight
 * on, opening the main screen and the paywall, whose two intents are popped newest first. The
 * tests also check the main screen's five tabs, an EventBus integer that opens the compress list,
 * and the rule that a second back press within two seconds exits. After each test the hosts are
 * settled and consent is reset, so every test's splash starts as a first run.
 */
package com.zalneren.cleanup.business

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.main.MainPagerAdapter
import app.prefs.PreferenceStore
import com.google.android.material.tabs.TabLayout
import com.ixrivia.pay.ui.AliPayActivity
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.compress.CompressListActivity
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.splash.SplashActivity
import com.zalneren.cleanup.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** App start: splash and privacy consent, the non-VIP paywall, the main screen's tabs and back rule. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() {
        // Passing media = false sets up the hosts without media.
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
    }

    @After
    fun tearDown() {
        Hosts.settle()
        // Cleared so a consent saved by one test cannot skip the dialog in the next.
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
    }

    private fun agreed() = PreferenceStore.instance.getBoolean("key_is_agree_privacy", false)

    /**
     * idle lets the splash run its queued start steps before the test looks for the dialog or for
     * started pages.
     */
    private fun startSplash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }

    @Test
    fun firstRunAgreeSavesConsentOpensMainAndThePaywall() {
        val splash = startSplash()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Agreeing saves consent and moves on from the splash.
        dialog.findViewById<View>(R.id.agree).performClick()
        idle()
        assertTrue(agreed())
        val started = shadowOf(splash)
        // The paywall opens over the main screen, so it is the most recent start.
        val paywall = started.nextStartedActivity
        assertEquals(AliPayActivity::class.java.name, paywall.component!!.className)
        // The paywall is told it was opened from the splash through the "source" extra.
        assertEquals("splash", paywall.getStringExtra("source"))
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // Once both pages have started, the splash finishes.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun firstRunRejectClosesWithoutConsent() {
        val splash = startSplash()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.reject).performClick()
        idle()
        assertFalse(agreed())
        // A rejection starts nothing and only closes the splash.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterRunGoesStraightOn() {
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", true)
        val splash = startSplash()
        // With consent already saved, no dialog is ever created, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog())
        val started = shadowOf(splash)
        assertEquals(AliPayActivity::class.java.name, started.nextStartedActivity.component!!.className)
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun mainScreenShowsEachOfItsFiveTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        val pager = main.findViewById<ViewPager2>(R.id.view_pager2)
        assertEquals(5, tabs.tabCount)
        assertEquals(5, (pager.adapter as MainPagerAdapter).itemCount)
        // Selecting the tabs from the last to the first means each one selected is a new page,
        // including tab 0, which is current when the screen opens.
        for (i in 4 downTo 0) {
            tabs.getTabAt(i)!!.select()
            idle()
            assertEquals(i, pager.currentItem)
            // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so "f$i"
            // finds page i and checks that it is resumed.
            assertTrue(main.supportFragmentManager.fragments.any { it.tag == "f$i" && it.isResumed })
        }
    }

    @Test
    fun eventSixteenOpensTheCompressListOtherEventsDoNot() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // 15 is posted as a control: any integer other than 16 starts nothing.
        EventBus.getDefault().post(15)
        idle()
        assertNull(shadowOf(main).nextStartedActivity)
        EventBus.getDefault().post(16)
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CompressListActivity::class.java.name, intent.component!!.className)
        // The extra's default here is true, so reading false proves the page sent false itself.
        assertFalse(intent.getBooleanExtra("key_is_need_selected_video_tab", true))
    }

    @Test
    fun backOnceWarnsTwiceWithinTwoSecondsExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // A first press only shows the warning toast.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.exit_should_click_again), ShadowToast.getTextOfLatestToast())
        // The rule reads the wall clock: a press more than two seconds later only warns again.
        Thread.sleep(2100)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // This press comes within two seconds of the previous one, so the screen finishes.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
