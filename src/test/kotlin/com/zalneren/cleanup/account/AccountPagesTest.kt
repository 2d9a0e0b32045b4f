/*
 * Drives four app screens under Robolectric and checks what each one shows or starts. Each test
 * reaches an activity, clicks views by ID, then reads the next started activity, the latest dialog
 * or the latest toast from Robolectric's shadows. The logo test changes a stored back-door time,
 * so clearBackDoor writes 0 back after every test. The helpers main, openMineRow, started and
 * clickText come from AccountTestBase.
 */
package com.zalneren.cleanup.account

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.login.ui.ResourceUtils
import base.BaseFragment
import com.callaren.phonelogin.R.id as pl
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.PayChanelManager
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.base.ui.HonorLoginActivity
import com.ixrivia.pay.base.ui.HuaweiLoginActivity
import com.ixrivia.pay.sp.BackDoorSp
import com.pellenor.manager.charging.R as CR
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.aboutus.AboutUsActivity
import com.zalneren.cleanup.business.debug.DebugActivity
import com.zalneren.cleanup.business.feedback.FeedbackActivity
import com.zalneren.cleanup.business.retain.RetainActivity
import com.zalneren.cleanup.business.setting.SettingFragmentView
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** About us (logo taps), the settings page, the clean-result summary page, the vendor login pages. */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest : AccountTestBase() {

    /** The settings page has no host in the app; a plain page fragment holds it here. */
    class SettingFragment : BaseFragment() {
        /**
         * SettingFragmentView supplies the rows clicked in the settings test, and no view model is
         * created for them.
         */
        override fun createFragmentView() = SettingFragmentView()
        override fun createViewModel(): ViewModel? = null
    }

    /**
     * JUnit runs this after every test, failed ones included, so the back-door time saved by the
     * logo test is reset before the next test starts.
     */
    @After
    fun clearBackDoor() = BackDoorSp.instance.saveBackDoorTime(0)

    /**
     * Clicks the about-us row on the Mine page through the base class's openMineRow and returns
     * the AboutUsActivity it started.
     */
    private fun openAboutUs() = openMineRow(R.id.mineAboutCompanyItem, AboutUsActivity::class.java)

    @Test
    fun aboutUsLogoTappedQuicklyMoreThanFiveTimesGivesBackDoorVip() {
        val about = openAboutUs()
        val logo = about.findViewById<View>(R.id.iv_app_logo)
        // First burst: the count reaches five, which is not more than five, so nothing happens
        // yet.
        repeat(5) { logo.performClick() }
        // A tap half a second or more after the last one starts the count again.
        Thread.sleep(600)
        repeat(5) { logo.performClick() }
        assertFalse(about.isFinishing)
        assertFalse(PayHelper.isUserVIP())
        // Trace: the 600 ms pause reset the count, the second burst counted 1 to 5, and this tap
        // makes 6, the first count above five. The page then finishes, shows the already-VIP toast
        // and makes the user VIP.
        logo.performClick()
        assertTrue(about.isFinishing)
        assertEquals(about.getString(R.string.string_back_door_already_vip), ShadowToast.getTextOfLatestToast())
        assertTrue(PayHelper.isUserVIP())
    }

    @Test
    fun settingsRowsOpenAboutUsTheFeedbackDialogAndTheSavedList() {
        // commitNow attaches the fragment at once inside main's content frame, so the settings
        // rows can be found by ID before the clicks.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingFragment()).commitNow()
        idle(1)
        fun click(id: Int) = main.findViewById<View>(id).performClick()
        click(R.id.ll_about_us)
        // nextStartedActivity removes the intent it returns from the shadow's queue, so the later
        // check for RetainActivity sees only the intent started after it.
        assertEquals(AboutUsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        click(R.id.ll_feedback)
        // The feedback row starts no activity: it shows a dialog, which is checked by its text.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(CR.string.cnllgx_app_str_dialog_feedback_text),
            dialog.findViewById<TextView>(CR.id.dialogFeedbackText).text.toString())
        click(R.id.ll_reserve)
        assertEquals(RetainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun debugMenuFeedbackShowsTheCleanSummaryAndItsButtonCloses() {
        val about = openAboutUs()
        about.findViewById<View>(R.id.ll_debug_box).performClick()
        // The hidden debug entry of about us starts DebugActivity, and .first is the started
        // activity used by the next clicks.
        val debug = started(about, DebugActivity::class.java).first
        idle(1)
        debug.findViewById<View>(R.id.btnFeedback).performClick()
        val page = started(debug, FeedbackActivity::class.java).first
        idle(1)
        // The congratulation line is the grade string formatted with the app name.
        assertEquals(ResourceUtils.formatString(R.string.str_resize_grade_text, page.getString(R.string.app_name)),
            page.findViewById<TextView>(R.id.tvCongratulate).text.toString())
        // Opened from the debug menu, nothing was cleaned: no items and no freed space.
        assertEquals(ResourceUtils.formatString(R.string.str_del_count_text, 0) + ResourceUtils.formatString(R.string.str_del_ram_size_text, "0 B"),
            page.findViewById<TextView>(R.id.tvSpecificCount).text.toString())
        // The button's only checked effect is that it finishes the summary page.
        page.findViewById<View>(R.id.btnFantastic).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun vendorLoginPagesAskForTheAgreementThenReportTheChannelUnsupported() {
        // Both channel flags must be false here, because the toasts checked below are the
        // channel-unsupported case.
        assertFalse(PayChanelManager.isHuaWeiChanel || PayChanelManager.isHonorChanel)
        for (type in listOf(HuaweiLoginActivity::class.java, HonorLoginActivity::class.java)) {
            val page: Activity = Robolectric.buildActivity(type).setup().get()
            idle(1)
            // Recreated (the screen turned), a page holds one login form.
            val turned = Robolectric.buildActivity(type).setup().recreate().get() as FragmentActivity
            assertEquals(1, turned.supportFragmentManager.fragments.size)
            // Both vendor pages are searched with the same phone-login IDs, aliased pl.
            val login = page.findViewById<View>(pl.LlHwLogin)
            // Before the user agrees, this click shows the agreement dialog rather than logging
            // in.
            login.performClick()
            // Agreeing in the dialog checks the agreement and goes on to log in.
            clickText(ShadowDialog.getLatestDialog(), page.getString(com.callaren.phonelogin.R.string.str_pl_one_key_login_agree))
            // The selected state of the bottom info view is what marks the agreement as accepted.
            assertTrue(page.findViewById<View>(pl.tvLoginBottomInfo).isSelected)
            // After agreeing, the login goes on and ends with the login-fail toast, while the page
            // stays open.
            assertEquals(page.getString(AppResourceIds.string.cnllgx_pay_login_fail), ShadowToast.getTextOfLatestToast())
            assertFalse(page.isFinishing)
        }
    }
}
