/*
 * Tests subscriptions and coins against the pay backend. A monthly order is placed with
 * subscribe() before the Mine tab's subscription manager, the SDK's info page or its records page
 * is opened. Each page loads in the background, so the tests wait on a view that appears only
 * after loading. Cancelling, refunding and spending coins are checked both on screen and through a
 * fresh backend query, so a page that only changes its own views would not pass.
 */
package com.zalneren.cleanup.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.ui.SubManagerActivity
import com.tools.pay.PayCoin
import com.tools.pay.PaySdk
import com.tools.pay.ui.SubRecordActivity
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.waitFor
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.tools.pay.R as SdkR

/** Subscription management from the Mine tab, the SDK's subscription info and records pages, coins. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : AccountTestBase() {

    /**
     * Opens the subscription manager through the Mine tab row and returns the started page.
     */
    private fun openSubManager() = openMineRow(R.id.mineSubscribeManagerItem, SubManagerActivity::class.java)

    /**
     * Throws if the id is absent from the page or is not a TextView.
     */
    private fun text(page: android.app.Activity, id: Int) = page.findViewById<TextView>(id).text.toString()

    @Test
    fun subManagerShowsTheRenewalAndCancelsItAfterConfirm() {
        // The order has to exist before the page opens, because the page reads the subscription
        // when it loads.
        subscribe()
        val page = openSubManager()
        // The renewal date stays empty until loading ends, so waiting on it waits for the whole
        // subscription block.
        waitFor { text(page, AppResourceIds.id.next_pay_time).isNotEmpty() }
        assertEquals(page.getString(com.pellenor.manager.charging.R.string.cnllgx_app_str_mine_subscribemanager_text),
            text(page, AppResourceIds.id.title_bar_title))
        val expiry = PaySdk.userFlow.value!!.vipExpireTimeTimestamp
        // The expiry timestamp is formatted as a date in the default time zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date(expiry)), text(page, AppResourceIds.id.next_pay_time))
        // The monthly price is 18, filled into the price string.
        assertEquals(page.getString(AppResourceIds.string.cnllgx_pay_vip_sub_price, "18"), text(page, AppResourceIds.id.next_pay_price))
        assertEquals(page.getString(AppResourceIds.string.cnllgx_pay_vip_pay_type_alipay), text(page, AppResourceIds.id.next_pay_type))
        val canceled = page.findViewById<View>(AppResourceIds.id.sub_canceled)
        assertFalse(canceled.isShown)
        page.findViewById<View>(AppResourceIds.id.next_pay_sub_mana).performClick()
        // Cancelling asks for confirmation first, and the confirm button of the latest dialog
        // answers it.
        ShadowDialog.getLatestDialog().findViewById<View>(AppResourceIds.id.confirm_ok_btn).performClick()
        waitFor { canceled.isShown }
        assertTrue(canceled.isShown)
        // A renewal status of 0 after cancelling shows that the backend, not just the page,
        // stopped the renewal.
        assertEquals(0, runBlocking { PaySdk.querySubscribeInfo(PaySdk.PAY_CHANNEL_ALI) }!!.renewalStatus)
    }

    @Test
    fun subManagerWithoutSubscriptionShowsTheNoSubscriptionView() {
        val page = openSubManager()
        // The empty view is added only after loading, so findViewById returns null until then.
        waitFor { page.findViewById<View>(AppResourceIds.id.sub_manager_empty) != null }
        assertTrue(page.findViewById<View>(AppResourceIds.id.sub_manager_empty).isShown)
    }

    @Test
    fun subManagerShowsTheFailViewWhenTheBackendIsUnreachable() {
        // Port 9 on the local host refuses connections, so the page's load fails and it shows its
        // failure view.
        System.setProperty("pay.baseUrl", "http://127.0.0.1:9")
        try {
            val page = openSubManager()
            waitFor { page.findViewById<View>(AppResourceIds.id.ai_empty_txt) != null }
            assertTrue(page.findViewById<View>(AppResourceIds.id.ai_empty_txt).isShown)
        } finally {
            // Runs even if the test fails, so later tests reach the working backend again.
            Hosts.pay.point()
        }
    }

    @Test
    fun sdkInfoPageShowsTheVipUserAndCancelsTheSubscription() {
        subscribe()
        // Refreshes the cached user after subscribing, so the info page and the checks below see
        // the VIP user.
        runBlocking { PaySdk.queryUser() }
        PaySdk.openSubscribeInfoPage(main)
        // The info page class is loaded by its name and cast to an Activity class for started().
        val page = started(main, Class.forName("com.tools.pay.ui.SubInfoActivity") as Class<android.app.Activity>).first
        val cancel = page.findViewById<View>(SdkR.id.cancel_sub)
        // The cancel button is enabled only after the subscription has loaded.
        waitFor { cancel.isEnabled }
        val user = PaySdk.userFlow.value!!
        // The name line is "ID：" followed by the user's bizId.
        assertEquals("ID：${user.bizId}", text(page, SdkR.id.name))
        assertTrue(page.findViewById<View>(SdkR.id.vip_badge).isShown)
        assertTrue(text(page, SdkR.id.date).endsWith(user.expireTime!!))
        cancel.performClick()
        // The SDK's confirmation prompt has no view ids, so its OK button is found by its text.
        clickText(ShadowDialog.getLatestDialog(), page.getString(SdkR.string.ok))
        waitFor { !cancel.isEnabled }
        assertFalse(cancel.isEnabled)
        page.findViewById<View>(SdkR.id.sub_list).performClick()
        // The list entry on the info page opens the records page.
        assertEquals(SubRecordActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun sdkRecordPageListsThePaidOrderAndRefundsIt() {
        val orderId = subscribe()
        PaySdk.openSubscribeRecordPage(main)
        val page = started(main, SubRecordActivity::class.java).first
        val list = page.findViewById<RecyclerView>(SdkR.id.recycler_view)
        // The adapter may still be null while the page loads, and that counts as zero items.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        idle(1)
        val row = list.getChildAt(0)
        assertEquals("连续包月会员", row.findViewById<TextView>(SdkR.id.sub_title).text.toString())
        // The order number is shown as "T" followed by the id that subscribe() returned.
        assertEquals("T$orderId", row.findViewById<TextView>(SdkR.id.order).text.toString())
        val refund = row.findViewById<TextView>(SdkR.id.refund)
        assertEquals("申请退款", refund.text.toString())
        refund.performClick()
        clickText(ShadowDialog.getLatestDialog(), page.getString(SdkR.string.ok))
        val success = page.getString(SdkR.string.pay_sdk_refund_success)
        // A success dialog only counts once it is showing and its text includes the refund success
        // string.
        waitFor { ShadowDialog.getLatestDialog().let { it.isShowing && texts(it.window!!.decorView).contains(success) } }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(success))
        // After the refund the backend no longer has this user as VIP.
        assertFalse(Hosts.pay.isVip(PaySdk.userFlow.value!!.id))
    }

    @Test
    fun coinsAreAddedConsumedAndQueriedOnTheBackend() {
        runBlocking {
            // Worked example: adding 30 gives 30, spending 12 leaves 18, and spending 100 fails.
            assertTrue(PayCoin.addCoin(30, "sign_in"))
            assertEquals(30, PayCoin.totalCoin)
            assertTrue(PayCoin.consumeCoin(12, "unlock"))
            assertEquals(18, PayCoin.totalCoin)
            // The backend refuses to go below zero; the balance stays as it was.
            assertFalse(PayCoin.consumeCoin(100, "unlock"))
            // The local total is zeroed and then queried again. Getting 18 back shows the balance
            // is kept on the backend.
            PayCoin.updateTotalCoin(0)
            PayCoin.queryUserCoin()
            assertEquals(18, PayCoin.totalCoin)
        }
    }
}
