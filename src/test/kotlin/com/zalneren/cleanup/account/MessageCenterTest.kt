/*
 * Covers the message centre. Before the app starts, twelve messages are put on the backend, the
 * last one saved as newest. The tests then open the list from the Mine tab or the tools tab and
 * check paging and read marking. They also deliver a push through the push library's handlers and
 * check that the unread count, the detail page's source extra and the unread flag on the Mine tab
 * all agree. MessageUnReadManager's count is polled with waitFor, because the app updates it in
 * the background after each step.
 */
package com.zalneren.cleanup.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.push.MessageDetailActivity
import com.ixrivia.pay.push.MessageListActivity
import com.ixrivia.pay.push.MessageUnReadManager
import com.pellenor.manager.charging.R as CR
import com.tools.pay.PayPush
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.waitFor
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Message centre from the tabs, message detail, the Mine tab's unread flag, push delivery and clicks. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest : AccountTestBase() {

    /**
     * Holds the id that addMessage returned for the twelfth message. It is set in beforeStart,
     * before the app starts.
     */
    private lateinit var newest: String

    override fun beforeStart() {
        // Eleven numbered messages come before the one saved as newest, so the unread count starts
        // at twelve or more.
        for (i in 1..11) Hosts.pay.addMessage("通知$i", "内容$i")
        newest = Hosts.pay.addMessage("会员到期提醒", "您的会员即将到期")
    }

    private fun unreadFlag() = main.findViewById<View>(R.id.unread_flag)

    /**
     * The adapter holds one item more than there are message rows, and that item is subtracted
     * here. With 10 messages loaded, itemCount is 11.
     */
    private fun rows(list: RecyclerView) = list.adapter!!.itemCount - 1

    @Test
    fun mineMessageCentreOpensAMessageWhichIsMarkedRead() {
        selectTab(4)
        // The flag appears only once the unread count has loaded, so it is waited for before the
        // count is read.
        waitFor { unreadFlag().visibility == View.VISIBLE }
        val unread = MessageUnReadManager.unReadCount
        assertTrue(unread >= 12)
        assertEquals(View.VISIBLE, unreadFlag().visibility)
        main.findViewById<View>(R.id.mineInformationBtn).performClick()
        val list = started(main, MessageListActivity::class.java).first
        val rv = list.findViewById<RecyclerView>(AppResourceIds.id.ai_rv)
        waitFor { rows(rv) > 0 }
        idle(1)
        // Child 0 is the list's extra item, so child 1 is the first message row: the last-added
        // message, shown unread by its tips view.
        val row = rv.getChildAt(1)
        assertEquals("会员到期提醒", row.findViewById<TextView>(AppResourceIds.id.title).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(AppResourceIds.id.tips).visibility)
        row.performClick()
        val (detail, intent) = started(list, MessageDetailActivity::class.java)
        // The list page opens the detail with from = 0, and a notification click uses 1.
        assertEquals(0, intent.getIntExtra("from", -1))
        assertEquals("您的会员即将到期", detail.findViewById<TextView>(AppResourceIds.id.ai_msg_content).text.toString())
        // Opening the message marks it read in the background. The local count and the backend's
        // count both drop by exactly one.
        waitFor { MessageUnReadManager.unReadCount == unread - 1 }
        assertEquals(unread - 1, runBlocking { PayPush.getUnReadCount() })
        idle(1)
        // A fresh child 1 is read because the row is rebound, and its tips view is now hidden.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById<View>(AppResourceIds.id.tips).visibility)
        // Eleven messages are still unread, so the Mine tab's flag stays visible.
        assertEquals(View.VISIBLE, unreadFlag().visibility)
    }

    @Test
    fun toolsTabMessageCentrePagesOnScroll() {
        val total = runBlocking { PayPush.getUnReadCount() }
        selectTab(3)
        main.findViewById<View>(CR.id.draleDexInformationBtn).performClick()
        val list = started(main, MessageListActivity::class.java).first
        val rv = list.findViewById<RecyclerView>(AppResourceIds.id.ai_rv)
        waitFor { rows(rv) > 0 }
        // The first page holds 10 rows even though more messages exist.
        assertEquals(10, rows(rv))
        // Scrolling far past the end makes the list ask for the next page.
        rv.scrollBy(0, 100000)
        waitFor { rows(rv) > 10 }
        // Two pages hold at most 20 rows. With the 12 seeded messages, total is 12 and the list
        // ends at 12.
        assertEquals(minOf(total, 20), rows(rv))
    }

    @Test
    fun aPushRaisesTheUnreadCountAndItsClickOpensTheDetail() {
        val app = RuntimeEnvironment.getApplication()
        selectTab(4)
        waitFor { unreadFlag().visibility == View.VISIBLE }
        val before = MessageUnReadManager.unReadCount
        val id = Hosts.pay.addMessage("新消息", "推送内容")
        // The push carries the backend message id in its extra, which is how the click later finds
        // the message to open.
        val push = UMessage(JSONObject().put("msg_id", "u1").put("display_type", "notification").put("body",
            JSONObject().put("title", "新消息").put("text", "推送内容").put("after_open", "go_app"))
            .put("extra", JSONObject().put("id", id)))
        (PushAgent.getInstance(app).messageHandler as UmengMessageHandler).dealWithNotificationMessage(app, push)
        waitFor { MessageUnReadManager.unReadCount == before + 1 }
        assertEquals(before + 1, MessageUnReadManager.unReadCount)
        // Only starts caused by the notification click remain recorded after this.
        shadowOf(app).clearNextStartedActivities()
        (PushAgent.getInstance(app).notificationClickHandler as UmengNotificationClickHandler).launchApp(app, push)
        // Robolectric records started activities for the whole application, so main's shadow also
        // sees the start made from the application context.
        val (detail, intent) = started(main, MessageDetailActivity::class.java)
        assertEquals(1, intent.getIntExtra("from", -1))
        val content = detail.findViewById<TextView>(AppResourceIds.id.ai_msg_content)
        waitFor { content.text.isNotEmpty() }
        assertEquals("推送内容", content.text.toString())
        // Opening the detail marks the pushed message read, so the count drops back to its value
        // before the push.
        waitFor { MessageUnReadManager.unReadCount == before }
        assertEquals(before, MessageUnReadManager.unReadCount)
        // Opened from a notification, the detail leads back to the main screen.
        detail.finish()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
