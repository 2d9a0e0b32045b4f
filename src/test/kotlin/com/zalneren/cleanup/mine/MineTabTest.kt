/*
 * Drives the Mine tab, tab index 4 of MainActivity, through login, logout, the notification
 * switch, purchase and feedback, against Hosts.login and Hosts.pay. openMine starts the app from a
 * first run, selects the tab and drains the launches recorded on the way. That way each test's
 * nextStartedActivity sees only what its own clicks start. Login uses the SMS page: a phone is
 * entered, consent is ticked, and the code the login host issued for that phone is read back with
 * codeFor. The servers and cached user outlive a test, so setUp logs the device out and tearDown
 * clears the VIP time and the user.
 */
package com.zalneren.cleanup.mine

import android.app.Activity
import android.app.NotificationManager
import android.provider.Settings
import android.view.ViewGroup
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.base.PayLocalConfig
import com.ixrivia.pay.push.NotificationPermissionActivity
import com.ixrivia.pay.ui.AliPayActivity
import com.tools.pay.PaySdk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.robolectric.android.controller.ActivityController
import com.ixrivia.pay.AppResourceIds as PR
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.prefs.PreferenceStore
import app.util3.DeviceIdHelper
import app.util4.NetworkHolder
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.google.android.material.tabs.TabLayout
import com.ixrivia.pay.login.LoginHelper
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.startApp
import com.zalneren.cleanup.waitFor
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import com.callaren.phonelogin.R.id as pl
import com.callaren.phonelogin.R as PLR
import com.pellenor.manager.charging.R as CR

/** Tab 4 (Mine): account state, SMS phone login, log out, the notification switch, feedback. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    /**
     * Both are set only by openMine. A test that skips openMine must not touch them or the helpers
     * that read main.
     */
    private lateinit var mainController: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Hosts.install(app, media = false)
        // Robolectric's active network lacks INTERNET, which the login button requires.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // A capabilities object that includes INTERNET is attached to the active network, so the
        // app sees a usable connection.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // This static holder is cleared after the capabilities are replaced.
        NetworkHolder.connectivityManager = null
        // The stand-in servers outlive a test: start each one logged out.
        (URL(Hosts.pay.url + "/api/v1/user/logout").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("deviceToken", DeviceIdHelper.obtainDeviceId(app, false))
            outputStream.use { it.write("{}".toByteArray()) }
            responseCode
        }
        // Every test starts with the app's notification setting on.
        PreferenceStore.instance.putBoolean("key_is_notification_open", true)
    }

    @After
    fun tearDown() {
        Hosts.settle()
        // The paid VIP time belongs to this install's user; the app's cached user outlives the test.
        runBlocking { PaySdk.clearVip() }
        PaySdk.userFlow.value = null
        PayLocalConfig.setUserInfo(null)
    }

    /**
     * Sets what the shadow NotificationManager reports for areNotificationsEnabled, standing for
     * the system-level setting.
     */
    private fun systemNotifications(enabled: Boolean) =
        shadowOf(main.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(enabled)

    /**
     * The view type is inferred at each call, as in view<TextView>(...).
     */
    private fun <T : View> view(id: Int): T = main.findViewById(id)

    private fun nick() = view<TextView>(R.id.mineNikeName).text.toString()

    /** Splash, privacy consent, main screen, tab 4 with its user loaded. */
    private fun openMine() {
        // With consent not yet given, startApp goes through the first-run path with the privacy
        // dialog.
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
        startApp()
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = mainController.get()
        idle()
        view<TabLayout>(R.id.tab_layout).getTabAt(4)!!.select()
        // The login button gets its listener only once the tab has loaded its user, so this waits
        // for that load.
        waitFor(40, 0, 150) { view<View>(R.id.mineLoginBtn).hasOnClickListeners() }
        // Each call pops one recorded launch, and the loop stops at null. This leaves the queue
        // empty for the test's own clicks.
        while (shadowOf(main).nextStartedActivity != null) Unit
    }

    /** The login button: one-key login is unavailable, so the SMS page opens. */
    private fun openSmsPage(): Activity {
        view<View>(R.id.mineLoginBtn).performClick()
        // A condition that never holds makes waitFor run to its full limit. This gives the login
        // check time to start the page.
        waitFor(40, 0, 150) { false }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlNoteLoginActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(PlNoteLoginActivity::class.java, intent).setup().get()
        idle()
        return page
    }

    /** The login button up to the verify page; returns the SMS page. */
    private fun requestCode(phone: String): Activity {
        val page = openSmsPage()
        page.findViewById<EditText>(pl.etInputPhone).setText(phone)
        // Consent is ticked first. Without it, sending shows a consent dialog and no code is
        // issued, as sendingACodeAsksForConsentFirst shows.
        page.findViewById<View>(pl.multipleIvAgree).performClick()
        page.findViewById<View>(pl.btnGetPhone).performClick()
        waitFor(40, 0, 150) { page.findViewById<View>(pl.etInputVerify) != null }
        return page
    }

    private fun submit(page: Activity, code: String) {
        page.findViewById<EditText>(pl.etInputVerify).setText(code)
        page.findViewById<View>(pl.btnGetSubmit).performClick()
        // Done when the SMS page is finishing and the tab no longer shows the login button.
        waitFor(40, 0, 150) { page.isFinishing && !view<View>(R.id.mineLoginBtn).isShown }
    }

    private fun login(phone: String) {
        val page = requestCode(phone)
        submit(page, Hosts.login.codeFor(phone)!!)
    }

    @Test
    fun loggedOutMineShowsLoginAndSubscribe() {
        openMine()
        assertFalse(LoginHelper.isLogin())
        assertTrue(view<View>(R.id.mineLoginBtn).isShown)
        assertTrue(view<View>(R.id.mineSubscriptionBtn).isShown)
        // A logged-out user sees the not-VIP state text.
        assertEquals(main.getString(com.ixrivia.pay.AppResourceIds.string.cnllgx_pay_vip_not_vip),
            view<TextView>(R.id.mineSubscriptionState).text.toString())
    }

    @Test
    fun smsLoginWithTheIssuedCodeShowsTheUser() {
        openMine()
        val page = requestCode("13800138001")
        assertNotNull(Hosts.login.codeFor("13800138001"))
        submit(page, Hosts.login.codeFor("13800138001")!!)
        assertTrue(page.isFinishing)
        assertTrue(LoginHelper.isLogin())
        assertEquals("13800138001", nick())
        assertFalse(view<View>(R.id.mineLoginBtn).isShown)
    }

    @Test
    fun wrongCodeIsRefused() {
        openMine()
        val page = requestCode("13800138002")
        val code = Hosts.login.codeFor("13800138002")!!
        // Always sends a code that differs from the issued one: if the issued code is 000000, then
        // 111111 is sent.
        submit(page, if (code == "000000") "111111" else "000000")
        assertFalse(page.isFinishing)
        assertFalse(LoginHelper.isLogin())
        assertTrue(view<View>(R.id.mineLoginBtn).isShown)
    }

    @Test
    fun sendingACodeAsksForConsentFirst() {
        openMine()
        val page = openSmsPage()
        page.findViewById<EditText>(pl.etInputPhone).setText("13800138005")
        // Consent is not ticked here, so the button must open a dialog instead of asking for a
        // code.
        page.findViewById<View>(pl.btnGetPhone).performClick()
        idle()
        assertNull(Hosts.login.codeFor("13800138005"))
        val agree = ArrayList<View>()
        // The dialog's agree button is found by its text. single() fails unless exactly one view
        // matches.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(agree,
            page.getString(PLR.string.str_pl_one_key_login_agree), View.FIND_VIEWS_WITH_TEXT)
        agree.single().performClick()
        waitFor(40, 0, 150) { page.findViewById<View>(pl.etInputVerify) != null }
        assertNotNull(page.findViewById<View>(pl.etInputVerify))
        assertNotNull(Hosts.login.codeFor("13800138005"))
    }

    @Test
    fun verifyPageCountsDownAndRefusesAnEarlyResend() {
        openMine()
        val page = requestCode("13800138006")
        val code = Hosts.login.codeFor("13800138006")
        val resend = page.findViewById<TextView>(pl.tvResetGetVerify)
        // The pattern is the count-down format string with "\\d+" put in its placeholder, followed
        // by "s". So any number of remaining seconds matches.
        assertTrue(resend.text.matches(Regex(page.getString(PLR.string.str_pl_count_time_reset, "\\d+") + "s")))
        // The server takes a new request for the phone only after a minute.
        resend.performClick()
        waitFor(40, 0, 150) { ShadowToast.getTextOfLatestToast() == page.getString(PLR.string.str_pl_verify_time_space_short_text) }
        assertEquals(page.getString(PLR.string.str_pl_verify_time_space_short_text), ShadowToast.getTextOfLatestToast())
        // The same code as before shows the early resend issued no new one.
        assertEquals(code, Hosts.login.codeFor("13800138006"))
        // Once the count-down has run out, the resend view shows its plain label again.
        idle(120)
        assertEquals(page.getString(PLR.string.str_pl_et_phone_code_text), resend.text.toString())
    }

    @Test
    fun logoutRowConfirmsThenClearsTheUser() {
        openMine()
        view<View>(R.id.logout).performClick()
        // While logged out, the logout row shows only a toast and no dialog.
        assertEquals(main.getString(CR.string.cnllgx_app_n_l_a), ShadowToast.getTextOfLatestToast())
        login("13800138003")
        view<View>(R.id.logout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming the dialog logs out; the tab then shows the login button and the logged-out
        // toast.
        dialog.findViewById<View>(com.ixrivia.pay.AppResourceIds.id.confirm_ok_btn).performClick()
        waitFor(40, 0, 150) { view<View>(R.id.mineLoginBtn).isShown }
        assertFalse(LoginHelper.isLogin())
        assertFalse(dialog.isShowing)
        assertTrue(view<View>(R.id.mineLoginBtn).isShown)
        assertEquals(main.getString(CR.string.cnllgx_app_l_o_s), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun avatarLogoutDialogLogsOut() {
        openMine()
        login("13800138004")
        view<View>(R.id.minePicture).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The avatar's dialog logs out through its right-hand button.
        dialog.findViewById<View>(CR.id.right).performClick()
        waitFor(40, 0, 150) { view<View>(R.id.mineLoginBtn).isShown }
        assertFalse(dialog.isShowing)
        assertFalse(LoginHelper.isLogin())
        assertTrue(view<View>(R.id.mineLoginBtn).isShown)
    }

    @Test
    fun notificationSwitchTurnsOffAndOnAgain() {
        openMine()
        val switch = view<View>(R.id.mineNoticeSwitchItemBtn)
        // Starts selected because setUp turned the app setting on.
        assertTrue(switch.isSelected)
        switch.performClick()
        idle()
        assertFalse(switch.isSelected)
        assertFalse(PreferenceStore.instance.getBoolean("key_is_notification_open", true))
        idle(2)
        switch.performClick()
        idle()
        assertTrue(switch.isSelected)
        assertTrue(PreferenceStore.instance.getBoolean("key_is_notification_open", false))
    }

    @Test
    fun switchWithSystemNotificationsOffSendsToTheirSettings() {
        openMine()
        systemNotifications(false)
        // Pausing and resuming makes the tab read the system setting again. The switch then shows
        // off even though the app setting is on.
        mainController.pause().resume()
        idle()
        val switch = view<View>(R.id.mineNoticeSwitchItemBtn)
        // The app's setting alone does not turn the switch on.
        assertFalse(switch.isSelected)
        switch.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // go_auth closes the dialog and opens this app's notification settings page, naming the
        // package in EXTRA_APP_PACKAGE.
        dialog.findViewById<View>(CR.id.go_auth).performClick()
        assertFalse(dialog.isShowing)
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(main.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // Back from the settings page with notifications allowed.
        systemNotifications(true)
        // Back from settings with notifications allowed, the resume turns the switch on and saves
        // the app setting as on.
        mainController.pause().resume()
        idle()
        assertTrue(switch.isSelected)
        assertTrue(PreferenceStore.instance.getBoolean("key_is_notification_open", false))
    }

    @Test
    fun notificationPromptCancelledOrLeftDeniedKeepsTheSwitchOff() {
        openMine()
        systemNotifications(false)
        val switch = view<View>(R.id.mineNoticeSwitchItemBtn)
        // Still on from the tab's resume with notifications allowed: off, then on again.
        switch.performClick()
        idle()
        switch.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Cancelling closes the dialog, leaves the switch off and starts nothing.
        dialog.findViewById<View>(CR.id.cancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(switch.isSelected)
        assertNull(shadowOf(main).nextStartedActivity)
        // Sent to the settings page but back without allowing them.
        switch.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(CR.id.go_auth).performClick()
        // Returning without allowing notifications shows the permission-denied toast. The switch
        // and the app setting stay off.
        mainController.pause().resume()
        idle()
        assertEquals(main.getString(CR.string.cnllgx_app_str_permission_denied), ShadowToast.getTextOfLatestToast())
        assertFalse(switch.isSelected)
        assertFalse(PreferenceStore.instance.getBoolean("key_is_notification_open", true))
    }

    /** The subscribe button's purchase page, paid and closed: Mine shows VIP, then the notification prompt. */
    @Test
    fun purchaseFromMineThenAsksForNotifications() {
        openMine()
        systemNotifications(false)
        view<View>(R.id.mineSubscriptionBtn).performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AliPayActivity::class.java.name, intent.component!!.className)
        // The paywall is told it was opened from the Mine page.
        assertEquals("page_mine", intent.getStringExtra("source"))
        val pay = Robolectric.buildActivity(AliPayActivity::class.java, intent).setup()
        // Waits until the products have been loaded into product_1.
        waitFor(40, 0, 150) { pay.get().findViewById<ViewGroup>(PR.id.product_1).childCount > 0 }
        // The ids are taken before paying, so the one new order can be found afterwards.
        val before = Hosts.pay.orderIds()
        pay.get().findViewById<View>(PR.id.pay_btn).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(PR.id.btn_go_on).performClick()
        // peekNextStartedActivity does not remove the intent, so polling with it leaves the queue
        // as it was.
        waitFor(40, 0, 150) { shadowOf(pay.get()).peekNextStartedActivity() != null }
        // The server keeps the order unpaid until it is marked, just as when the user has not yet
        // paid.
        Hosts.pay.markPaid((Hosts.pay.orderIds() - before.toSet()).single())
        // Back from the Alipay app's sign page.
        pay.pause().resume()
        // The success view appears only after the resume has checked the paid order.
        waitFor(40, 0, 150) { pay.get().findViewById<View>(PR.id.pay_success_close) != null }
        pay.get().findViewById<View>(PR.id.pay_success_close).performClick()
        assertTrue(pay.get().isFinishing)
        // With system notifications off, closing the success view makes the main screen start the
        // notification prompt.
        val prompt = shadowOf(main).nextStartedActivity
        assertEquals(NotificationPermissionActivity::class.java.name, prompt.component!!.className)
        // Resuming the main screen makes Mine re-read the user: the subscribe button hides, and
        // the state text is no longer the not-VIP text.
        mainController.pause().resume()
        waitFor(40, 0, 150) { !view<View>(R.id.mineSubscriptionBtn).isShown }
        assertFalse(view<View>(R.id.mineSubscriptionBtn).isShown)
        assertNotEquals(main.getString(PR.string.cnllgx_pay_vip_not_vip), view<TextView>(R.id.mineSubscriptionState).text.toString())
        assertTrue(PayHelper.isUserVIP())

        val page = Robolectric.buildActivity(NotificationPermissionActivity::class.java, prompt).setup().get()
        // The prompt shows its explanation in a dialog. Its OK button opens the system
        // notification settings and finishes the page.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(page.getString(PR.string.cnllgx_pay_vip_notification_permission_desc),
            dialog.findViewById<TextView>(PR.id.confirm_message).text.toString())
        dialog.findViewById<View>(PR.id.confirm_ok_btn).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(page).nextStartedActivity.action)
        assertTrue(page.isFinishing)
    }

    @Test
    fun notificationPromptClosesAtOnceWhenNotificationsAreOn() {
        val app = RuntimeEnvironment.getApplication()
        // Notifications are left enabled here, so the call must start nothing.
        PayHelper.openNotificationPermission(app, true)
        assertNull(shadowOf(app).nextStartedActivity)
        // Built without an intent while notifications are enabled, the prompt finishes as soon as
        // it starts.
        val page = Robolectric.buildActivity(NotificationPermissionActivity::class.java).setup().get()
        assertTrue(page.isFinishing)
    }

    @Test
    fun feedbackRowShowsTheCustomerServiceDialog() {
        openMine()
        // The feedback row opens the customer service dialog with its title and text.
        view<View>(R.id.mineFeedBackItem).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(CR.string.cnllgx_app_str_dialog_contact_customer_service),
            dialog.findViewById<TextView>(CR.id.dialogFeedbackTitle).text.toString())
        assertEquals(main.getString(CR.string.cnllgx_app_str_dialog_feedback_text),
            dialog.findViewById<TextView>(CR.id.dialogFeedbackText).text.toString())
    }
}
