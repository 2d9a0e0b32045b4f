/*
 * Robolectric tests of the tools tab, index 3 of the main screen, and of the font size screen it
 * opens, run once as a plain user and once after becoming VIP. toolsTab walks the first start by
 * hand: it skips the splash's first recorded start, builds the main screen from the second, and
 * selects tab 3. It then clears the recorded starts so each click's intent can be read alone.
 * Because these values outlive a test, setUp removes the stored font scale, and tearDown removes
 * VIP, queries the user again and clears consent.
 */
package com.zalneren.cleanup.tools

import android.provider.Settings
import android.view.View
import app.prefs.PreferenceStore
import com.google.android.material.tabs.TabLayout
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.ui.AliPayActivity
import com.pellenor.manager.charging.business.wordsizesetting.WordSizeSetActivity
import com.zalneren.cleanup.Hosts
import com.pellenor.manager.charging.R
import com.zalneren.cleanup.R as AppR
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.startApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog

/** Tools tab (tab 3) and the font size screen it opens, with the VIP gate in force. */
@RunWith(RobolectricTestRunner::class)
class ToolsTabTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        // With no stored scale the 1.0 button is the one labelled in use, as the VIP test asserts
        // first.
        PreferenceStore.instance.prefs.edit().remove("key_font_scale").apply()
    }

    @After
    fun tearDown() {
        Hosts.settle()
        // Singletons outlive the test: leave the user without VIP and the next app start before consent.
        Hosts.pay.userIds().forEach { Hosts.pay.clearVip(it) }
        // Queries the user again so the app's cached VIP state matches the cleared one.
        runBlocking { PayHelper.queryUser() }
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
    }

    private fun toolsTab(): MainActivity {
        // First run: consent starts the SDKs, then the paywall opens over the main screen.
        val splash = startApp()
        val started = shadowOf(splash)
        // The first recorded start is dropped and the second is taken as MainActivity; this
        // depends on the order in which the first run starts activities.
        started.nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, started.nextStartedActivity).setup().get()
        idle()
        main.findViewById<TabLayout>(AppR.id.tab_layout).getTabAt(3)!!.select()
        idle()
        // Drops starts recorded so far, so the next read is the intent made by a click.
        shadowOf(main).clearNextStartedActivities()
        return main
    }

    /** The test's own call on the pay stand-in makes the device's user VIP; the app then queries its user. */
    private fun becomeVip() {
        // Uses the most recent user id on the pay host and makes it VIP, then has the app query
        // its user to pick that up.
        val user = Hosts.pay.userIds().last()
        Hosts.pay.markVip(user)
        runBlocking { PayHelper.queryUser() }
        // Fails here rather than later if the query did not turn on VIP.
        assertTrue(PayHelper.isUserVIP())
    }

    @Test
    fun nonVipSeesSubscribeAndEntriesOpenThePaywall() {
        val main = toolsTab()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.draleDexSubscriptionBtn).visibility)
        // Each button is paired with the source extra the paywall must receive; for a non-VIP all
        // three open the paywall.
        for ((id, source) in listOf(R.id.draleDexFontSizeBtn to "page_font_scale", R.id.draleDexDailyFlowerBtn to "page_daily_flower",
            R.id.draleDexSubscriptionBtn to "page_practical_tools")) {
            main.findViewById<View>(id).performClick()
            idle()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(AliPayActivity::class.java.name, intent.component!!.className)
            assertEquals(source, intent.getStringExtra("source"))
        }
    }

    @Test
    fun vipSetsFontScaleThroughDialogAndWriteSettings() {
        val main = toolsTab()
        becomeVip()
        main.findViewById<View>(R.id.draleDexFontSizeBtn).performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WordSizeSetActivity::class.java.name, intent.component!!.className)

        // Granted before the screen is built so writing the system font scale is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_SETTINGS)
        val screen = Robolectric.buildActivity(WordSizeSetActivity::class.java, intent).setup().get()
        idle()
        val inUse = screen.getString(R.string.cnllgx_app_str_wordsizeset_default_use)
        assertEquals(inUse, screen.findViewById<android.widget.TextView>(R.id.wordSizeSetOnePointZeroBtn).text)
        // Choosing 1.4 asks in a dialog; only confirming it writes the scale.
        screen.findViewById<View>(R.id.wordSizeSetOnePointFourBtn).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.changeSizeYesBtn).performClick()
        idle()
        // The scale lands both in the system setting and in the app's prefs under key_font_scale.
        assertEquals(1.4f, Settings.System.getFloat(screen.contentResolver, Settings.System.FONT_SCALE), 0f)
        assertEquals(1.4f, PreferenceStore.instance.prefs.getFloat("key_font_scale", -1f), 0f)
        assertEquals(inUse, screen.findViewById<android.widget.TextView>(R.id.wordSizeSetOnePointFourBtn).text)
        // The chosen button now shows the in-use label and no longer takes clicks.
        assertFalse(screen.findViewById<View>(R.id.wordSizeSetOnePointFourBtn).isClickable)
    }
}
