/*
 * Drives the pay flow through the app's first start against Hosts.pay, which records users, orders
 * and VIP state. payOnThePurchasePage starts the app and waits for the user sync and the paywall
 * intent. It then builds AliPayActivity from that intent, pays the selected plan and returns the
 * controller with the new order id. The two payment tests resume that page with the order left
 * unpaid or marked paid. PaySdk and PayLocalConfig keep their user in static state, so tearDown
 * clears both after every test.
 */
package com.zalneren.cleanup.pay

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.base.PayLocalConfig
import com.ixrivia.pay.databinding.ActivityAlipayBinding
import com.ixrivia.pay.ui.AliPayActivity
import com.tools.pay.HomeGroupsBinding
import com.tools.pay.PaySdk
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.startApp
import com.zalneren.cleanup.waitFor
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

/** Pay SDK start-up and user sync, the purchase page and its pay attempt. */
@RunWith(RobolectricTestRunner::class)
class PayVipTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
    }

    @After
    fun tearDown() {
        Hosts.settle()
        // The SDK's user and the pay glue's cached user outlive this test's application.
        runBlocking { PaySdk.clearVip() }
        PaySdk.userFlow.value = null
        PayLocalConfig.setUserInfo(null)
    }

    @Test
    fun startUpSyncsANonVipUser() {
        // The user's first start: consent, then the SDK start-up syncs the user from the backend.
        startApp(1)
        // The user flow stays null until the start-up sync has stored a user, so waiting on it
        // orders every assertion below after the sync.
        waitFor { PaySdk.userFlow.value != null }
        val user = PaySdk.userFlow.value!!
        // The synced id must be one the pay host issued, and PaySdk's own userId must agree with
        // the flow's user.
        assertTrue(user.id in Hosts.pay.userIds())
        assertEquals(user.id, PaySdk.userId)
        assertFalse(PaySdk.isVip)
        assertFalse(PayHelper.isUserVIP())
        assertTrue(HomeGroupsBinding.platforms.keys.containsAll(listOf(PaySdk.PAY_CHANNEL_ALI, PaySdk.PAY_CHANNEL_WX)))
    }

    /** Opens the purchase page the start-up paywall asks for and pays its selected (monthly) plan. */
    private fun payOnThePurchasePage(): Pair<ActivityController<AliPayActivity>, String> {
        val splash = startApp(1)
        waitFor { PaySdk.userFlow.value != null }
        // The paywall is started after the main screen; on a busy machine it may come later than the user.
        waitFor { shadowOf(splash).peekNextStartedActivity()?.component?.className == AliPayActivity::class.java.name }
        // The wait above only peeks; nextStartedActivity removes the intent from the queue, so it
        // is read here exactly once.
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(AliPayActivity::class.java.name, intent.component!!.className)
        // The page is built from the splash's own intent, so it gets whatever extras the paywall
        // start carried.
        val controller = Robolectric.buildActivity(AliPayActivity::class.java, intent).setup()
        // The content view's first child is the layout root, so binding to it reaches the page's
        // views without inflating them again.
        val binding = ActivityAlipayBinding.bind(controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // product1 has no children until the plans are shown, so the price is read only after they
        // appear.
        waitFor { binding.product1.childCount > 0 }
        // The stand-in's first two plans; the shown price is the one its "external" field gives.
        assertEquals("￥36", binding.product1.findViewById<TextView>(AppResourceIds.id.price_text).text.toString())
        assertEquals(View.VISIBLE, binding.product2.visibility)
        // Order ids taken before the click let the new order be found afterwards as a set
        // difference; single() fails if the click made none or more than one.
        val before = Hosts.pay.orderIds()
        binding.payBtn.performClick()
        // Lets the click's work run so the agreement dialog exists before it is looked up.
        idle(1)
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
        // orderStatus stays 0 without markPaid and is 1 after it, as the two payment tests assert.
        assertEquals(0, Hosts.pay.orderStatus(orderId))
        assertFalse(Hosts.pay.isVip(PaySdk.userFlow.value!!.id))
        assertFalse(PayHelper.isUserVIP())
    }

    @Test
    fun anOrderTheBackendConfirmsShowsSuccessAndMakesTheUserVip() {
        val (controller, orderId) = payOnThePurchasePage()
        // The order is marked paid before the resume, so the page's check on resuming finds it
        // confirmed.
        Hosts.pay.markPaid(orderId)
        controller.pause().resume()
        waitFor { controller.get().findViewById<View>(AppResourceIds.id.pay_success_text) != null }
        assertEquals("会员开通成功", controller.get().findViewById<TextView>(AppResourceIds.id.pay_success_text).text.toString())
        assertEquals(1, Hosts.pay.orderStatus(orderId))
        assertTrue(Hosts.pay.isVip(PaySdk.userFlow.value!!.id))
        // PayHelper's VIP answer can turn true later than the host's record, so it is polled
        // rather than read at once.
        waitFor { PayHelper.isUserVIP() }
        assertTrue(PayHelper.isUserVIP())
    }
}
