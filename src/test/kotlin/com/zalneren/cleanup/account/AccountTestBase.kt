/*
 * Base for the account tests. Before each test it prepares the app's backends, logs the current
 * user out, marks notifications open, lets a subclass seed backend data, starts the app and waits
 * for the pay SDK to publish a user. Only then is the main activity built. Helpers switch tabs,
 * open Mine-tab rows, pop and build started activities, and find dialog views by their text. After
 * each test it settles the hosts and drops the cached user.
 */
package com.zalneren.cleanup.account

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.PreferenceStore
import com.google.android.material.tabs.TabLayout
import com.ixrivia.pay.base.PayLocalConfig
import com.tools.pay.PaySdk
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.host.PayOrders
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.startApp
import com.zalneren.cleanup.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app started through consent to its main screen, for the account pages reached from there. */
abstract class AccountTestBase {

    lateinit var main: MainActivity

    @Before
    fun startMain() {
        // Passing media = false sets up the hosts without media.
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        // A fresh install on the stand-in: its guest user starts without VIP, orders or coins.
        PayOrders.post(Hosts.pay, "/api/v1/user/logout")
        PreferenceStore.instance.putBoolean("key_is_notification_open", true)
        // Runs after the logout and before startApp, so anything a subclass adds is already on the
        // backend when the app first loads.
        beforeStart()
        startApp(1)
        // Blocks until the pay SDK has published a user, so pages that read it see a value rather
        // than null.
        waitFor { PaySdk.userFlow.value != null }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1)
        // Starts recorded while the app was launching are dropped, so a test's first
        // nextStartedActivity is the one its own click caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /** What the backend holds before the app starts. */
    open fun beforeStart() {}

    @After
    fun clearUser() {
        // Runs after each subclass's @After. It resets both the user flow and the stored user
        // info, so the next test cannot see this test's user.
        Hosts.settle()
        PaySdk.userFlow.value = null
        PayLocalConfig.setUserInfo(null)
    }

    fun selectTab(index: Int) {
        // Throws if the index is outside the tab count. Tab 4 is the Mine tab and tab 3 the tools
        // tab.
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()
        idle(1)
    }

    /** The Mine tab's row [id], tapped once the tab has bound it: the page of [type] it starts. */
    fun <T : Activity> openMineRow(id: Int, type: Class<T>): T {
        selectTab(4)
        val row = main.findViewById<View>(id)
        // The Mine tab binds its rows after being selected, and a click made before the listener
        // is attached would start nothing.
        waitFor { row.hasOnClickListeners() }
        row.performClick()
        return started(main, type).first
    }

    /** The page the given activity started last, checked to be of the expected class. */
    fun <T : Activity> started(from: Activity, type: Class<T>): Pair<T, Intent> {
        // Pops the oldest recorded start and fails if it is not of the expected class. Calling
        // this twice for one click fails with a null intent.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Also returns the intent, so tests can read its extras as well as the page built from it.
        return Robolectric.buildActivity(type, intent).setup().get() to intent
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView, including buttons.
     * Other leaf views add nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the view of a dialog that shows the given text (the SDK's prompt has no view ids). */
    fun clickText(dialog: Dialog, text: String) {
        // Returns the first match in depth-first order, so when two views show the same text the
        // earlier one in the tree is clicked.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The search starts at the dialog window's decor view and throws if no view shows the
        // text.
        find(dialog.window!!.decorView)!!.performClick()
        idle(1)
    }

    /**
     * Blocks on the suspend call and returns the new order id, which SubscriptionTest later looks
     * for in the records list.
     */
    fun subscribe(): String = runBlocking { PayOrders.subscribeMonthly(Hosts.pay) }
}
