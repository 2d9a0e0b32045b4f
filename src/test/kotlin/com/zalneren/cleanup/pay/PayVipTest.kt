package com.zalneren.cleanup.pay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.base.PayLocalConfig
import com.ixrivia.pay.databinding.ActivityAlipayBinding
import com.ixrivia.pay.ui.AliPayActivity
import com.pellenor.manager.charging.R as ChargingR
import com.pellenor.manager.charging.business.wordsizesetting.WordSizeSetActivity
import com.tools.pay.HomeGroupsBinding
import com.tools.pay.PaySdk
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.splash.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Pay SDK start-up and user sync, a VIP gate, the purchase page and its pay attempt. */
@RunWith(RobolectricTestRunner::class)
class PayVipTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The user's first start: consent, then the SDK start-up syncs the user from the backend. */
    private fun startApp(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree).performClick()
        waitFor { PaySdk.userFlow.value != null }
        return splash
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 50) {
            idle()
            if (condition()) return
            Thread.sleep(100)
        }
    }

    @After
    fun tearDown() {
        // The SDK's user and the pay glue's cached user outlive this test's application.
        runBlocking { PaySdk.clearVip() }
        PaySdk.userFlow.value = null
        PayLocalConfig.setUserInfo(null)
    }

    /** Opens the tools tab and clicks its font-size entry, a VIP gate; returns the started page. */
    private fun clickFontSizeGate(vip: Boolean): Intent? {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        // The tab refreshes the VIP state from the backend on resume and hides its subscribe button for a VIP.
        val subscribe = ChargingR.id.draleDexSubscriptionBtn
        waitFor { main.findViewById<View>(subscribe)?.visibility == (if (vip) View.GONE else View.VISIBLE) }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        main.findViewById<View>(ChargingR.id.draleDexFontSizeBtn).performClick()
        idle()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun aGateOpensThePurchasePageForANonVipUser() {
        startApp()
        val intent = clickFontSizeGate(vip = false)!!
        assertEquals(AliPayActivity::class.java.name, intent.component!!.className)
        assertEquals("page_font_scale", intent.getStringExtra("source"))
    }

    @Test
    fun aTestMarkedVipUserPassesTheGate() {
        startApp()
        Hosts.pay.markVip(PaySdk.userFlow.value!!.id)
        val intent = clickFontSizeGate(vip = true)!!
        assertEquals(WordSizeSetActivity::class.java.name, intent.component!!.className)
        assertTrue(PayHelper.isUserVIP())
    }

    @Test
    fun startUpSyncsANonVipUser() {
        startApp()
        val user = PaySdk.userFlow.value!!
        assertTrue(user.id in Hosts.pay.userIds())
        assertEquals(user.id, PaySdk.userId)
        assertFalse(PaySdk.isVip)
        assertFalse(PayHelper.isUserVIP())
        assertTrue(HomeGroupsBinding.platforms.keys.containsAll(listOf(PaySdk.PAY_CHANNEL_ALI, PaySdk.PAY_CHANNEL_WX)))
    }

    /** Opens the purchase page the start-up paywall asks for and pays its selected (monthly) plan. */
    private fun payOnThePurchasePage(): Pair<ActivityController<AliPayActivity>, String> {
        val intent = shadowOf(startApp()).nextStartedActivity
        assertEquals(AliPayActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(AliPayActivity::class.java, intent).setup()
        val binding = ActivityAlipayBinding.bind(controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { binding.product1.childCount > 0 }
        // The stand-in's first two plans; the shown price is the one its "external" field gives.
        assertEquals("￥36", binding.product1.findViewById<TextView>(AppResourceIds.id.price_text).text.toString())
        assertEquals(View.VISIBLE, binding.product2.visibility)
        val before = Hosts.pay.orderIds()
        binding.payBtn.performClick()
        idle()
        // A subscription needs the auto-renewal agreement first.
        ShadowDialog.getLatestDialog().findViewById<View>(AppResourceIds.id.btn_go_on).performClick()
        waitFor { Hosts.pay.orderIds().size > before.size }
        val orderId = (Hosts.pay.orderIds() - before.toSet()).single()
        // A subscription is signed in the Alipay app: its sign page is opened over the purchase page.
        // (The main screen the splash started is still queued under it.)
        waitFor { shadowOf(controller.get()).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val sign = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sign.action)
        assertTrue(sign.dataString!!.startsWith("alipays://platformapi/startapp"))
        return controller to orderId
    }

    @Test
    fun purchasePageListsPlansAndAPayAttemptLeavesTheUserUnpaid() {
        val (controller, orderId) = payOnThePurchasePage()
        // Back from the Alipay app without signing: the backend never confirms the order.
        controller.pause().resume()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(controller.get().getString(com.tools.pay.R.string.pay_sdk_failed_to_sign), ShadowToast.getTextOfLatestToast())
        assertEquals(0, Hosts.pay.orderStatus(orderId))
        assertFalse(Hosts.pay.isVip(PaySdk.userFlow.value!!.id))
        assertFalse(PayHelper.isUserVIP())
    }

    @Test
    fun anOrderTheBackendConfirmsShowsSuccessAndMakesTheUserVip() {
        val (controller, orderId) = payOnThePurchasePage()
        Hosts.pay.markPaid(orderId)
        controller.pause().resume()
        waitFor { controller.get().findViewById<View>(AppResourceIds.id.pay_success_text) != null }
        assertEquals("会员开通成功", controller.get().findViewById<TextView>(AppResourceIds.id.pay_success_text).text.toString())
        assertEquals(1, Hosts.pay.orderStatus(orderId))
        assertTrue(Hosts.pay.isVip(PaySdk.userFlow.value!!.id))
        waitFor { PayHelper.isUserVIP() }
        assertTrue(PayHelper.isUserVIP())
    }
}
