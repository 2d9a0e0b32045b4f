/*
 * Robolectric tests of the data analysis page on the main screen's third tab (index 2) and the
 * screens it opens: the history activity with its day chart and app list, and the per-app detail
 * activity that saves to the gallery. Each test starts from installTrafficHosts, which leaves
 * usage access granted and no quota stored. It then opens the tab through openTab as a VIP or
 * non-VIP user. Expected figures are rebuilt from UsageFixture and formatted with mb the way the
 * page shows them. Robolectric records started activities instead of launching them, so each test
 * builds the next activity from the recorded intent and calls idle after every click.
 */
package com.zalneren.cleanup.traffic

import android.Manifest
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.PreferenceStore
import com.google.android.material.tabs.TabLayout
import com.pellenor.manager.charging.bean.TrafficUnit
import com.pellenor.manager.charging.business.assay.DTAssayHistoryActivity
import com.pellenor.manager.charging.widget.LineChartView
import com.pellenor.manager.charging.business.detail.DetailActivity
import app.ui.DateTimePickerDialog
import org.robolectric.shadows.ShadowDialog
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.host.ShadowNetworkStats
import com.zalneren.cleanup.host.ShadowNetworkStatsManager
import com.zalneren.cleanup.host.UsageFixture
import java.util.Calendar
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
import org.robolectric.annotation.Config
import com.pellenor.manager.charging.R as CR

/** Tab 2, data analysis: this month's usage, the daily allowance left, today's apps, its panels. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class DataAssayTest {

    @Before
    fun setUp() {
        installTrafficHosts()
        // Stores the focus flag as false before every test, so a value left in the store by an
        // earlier test cannot carry over.
        PreferenceStore.instance.putBoolean("key_focus_edit", false)
    }

    @After
    fun tearDown() = Hosts.settle()

    private fun openTab(vip: Boolean): MainActivity = openTab(2, vip)

    /**
     * Sums received plus sent mobile bytes from 00:00:00 on the 1st of this month until now, for
     * all apps or only for the given uid. Milliseconds are not reset, so the start may lie up to
     * 999 ms after midnight.
     */
    private fun monthBytes(uid: Int? = null): Long {
        val start = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }.timeInMillis
        return UsageFixture.select(ConnectivityManager.TYPE_MOBILE, start, System.currentTimeMillis(), uid).sumOf { it.rxBytes + it.txBytes }
    }

    /**
     * Gigabytes from 1073741824 bytes (2^30) up, otherwise megabytes of 1048576 bytes, always two
     * decimals and no unit. For example, 99,000,000 bytes gives 94.41 and 2147483648 bytes gives
     * 2.00.
     */
    private fun mb(bytes: Long) = if (bytes >= 1073741824L) "%.2f".format(bytes / 1073741824.0) else "%.2f".format(bytes / 1048576.0)

    @Test
    fun vipUserSeesMonthUsageDailyAllowanceAndTodaysApps() {
        // Stores a quota of 2 in unit G, which the allowance check below reads as 2 × 1073741824
        // bytes.
        PreferenceStore.instance.prefs.edit().putInt("key_traffic_total", 2).putInt("key_traffic_unit", TrafficUnit.G.type).apply()
        val main = openTab(vip = true)
        assertEquals(View.GONE, main.findViewById<View>(CR.id.assay_open_vip_area).visibility)
        assertEquals(mb(monthBytes()), main.text(CR.id.assayMouthValue))
        val day = Calendar.getInstance()
        // Today counts as a day left: on the 10th of a 30-day month, 30 - 10 + 1 = 21.
        val daysLeft = day.getActualMaximum(Calendar.DAY_OF_MONTH) - day.get(Calendar.DAY_OF_MONTH) + 1
        // The division is on whole bytes, before formatting. With 1 GiB used and 21 days left,
        // 1073741824 / 21 = 51130563 bytes, shown as 48.76.
        assertEquals(mb((2 * 1073741824L - monthBytes()) / daysLeft), main.text(CR.id.assayDailyValue))
        // With a quota stored, the Set plan entry is hidden.
        assertEquals(View.GONE, main.findViewById<View>(CR.id.assaySettingPlan).visibility)
        val list = main.findViewById<RecyclerView>(CR.id.appTrafficRv)
        // A manual measure and layout make the RecyclerView bind its rows; without it childCount
        // stays 0 and the name check would find nothing.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(CR.id.appName).text.toString() }
        // Passes only if every fixture app name is among the bound rows; the failure message lists
        // the names that were found.
        assertTrue(names.toString(), names.containsAll(UsageFixture.APPS.map { it.second }))
    }

    @Test
    fun withoutQuotaSetPlanLeadsToTheHelperTabWithFocus() {
        // installTrafficHosts removed the quota, so the Set plan entry is visible.
        val main = openTab(vip = true)
        val setPlan = main.findViewById<View>(CR.id.assaySettingPlan)
        assertEquals(View.VISIBLE, setPlan.visibility)
        setPlan.performClick()
        idle()
        // Page 1 of the main ViewPager2 is the traffic helper tab.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.view_pager2).currentItem)
        // The helper tab takes the one-shot focus flag: the quota field has the focus.
        assertTrue(main.findViewById<View>(CR.id.ed_total).hasFocus())
        // The default of true means this passes only when false is actually stored.
        assertFalse(PreferenceStore.instance.getBoolean("key_focus_edit", true))
    }

    @Test
    fun historyShowsTheAppsAndTheDailyChartOfTheMonth() {
        val main = openTab(vip = true)
        main.findViewById<View>(CR.id.assayQueryBlock).performClick()
        idle()
        // The test checks the recorded intent's target, then builds the history activity from that
        // same intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DTAssayHistoryActivity::class.java.name, intent.component!!.className)
        val history = Robolectric.buildActivity(DTAssayHistoryActivity::class.java, intent).setup().get()
        idle()
        // It opens on the day page: from the 1st of the month to today, its total and one point a day.
        val day = Calendar.getInstance()
        // %tF prints yyyy-MM-dd. apply moves day itself to the 1st, so the end date is read from a
        // fresh Calendar.
        assertEquals("%tF".format(day.apply { set(Calendar.DAY_OF_MONTH, 1) }), history.findViewById<TextView>(CR.id.startTime).text.toString())
        assertEquals("%tF".format(Calendar.getInstance()), history.findViewById<TextView>(CR.id.endTime).text.toString())
        assertEquals(mb(monthBytes()), history.findViewById<TextView>(CR.id.total).text.toString())
        val points = LineChartView.lineDataSetOf(history.findViewById(CR.id.lineChart)).o
        // One point per day from the 1st to today: on the 10th, 10 points.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), points.size)
        // The last point is today's 99,000,000 bytes, the same 33 MB plus 66 MB that the helper
        // tab shows as 94.41.
        assertEquals(99_000_000f, points.last().n())
        // The daily points, turned back into whole bytes, must add up to the month total.
        assertEquals(monthBytes(), points.sumOf { it.n().toLong() })
        // Tab 0 of the category selector shows the app list.
        history.findViewById<TabLayout>(CR.id.categorySelector).getTabAt(0)!!.select()
        idle()
        val apps = history.findViewById<RecyclerView>(CR.id.appTrafficRv)
        assertEquals(2, apps.adapter!!.itemCount)
    }

    @Test
    fun pickingAnEarlierEndDateReloadsTheDayChartForTheNewRange() {
        val main = openTab(vip = true)
        main.findViewById<View>(CR.id.assayQueryBlock).performClick()
        idle()
        val history = Robolectric.buildActivity(DTAssayHistoryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        history.findViewById<View>(CR.id.endTimeContainer).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as DateTimePickerDialog
        assertTrue(picker.isShowing)
        // Yesterday, or the 1st on the 1st: the wheels only offer this month up to today.
        val end = Calendar.getInstance().apply { if (get(Calendar.DAY_OF_MONTH) > 1) add(Calendar.DAY_OF_MONTH, -1) }
        // setDate followed by the confirm click stands in for turning the wheels.
        picker.setDate(end)
        picker.confirmView.performClick()
        idle()
        assertFalse(picker.isShowing)
        assertEquals("%tF".format(end), history.findViewById<TextView>(CR.id.endTime).text.toString())
        // Clones keep end unchanged. The expected range runs from 00:00:00 on the 1st to 23:59:59
        // on the end day, so the whole picked day is included.
        val dayEnd = (end.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59) }
        val first = (end.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        val bytes = UsageFixture.select(ConnectivityManager.TYPE_MOBILE, first.timeInMillis, dayEnd.timeInMillis).sumOf { it.rxBytes + it.txBytes }
        assertEquals(mb(bytes), history.findViewById<TextView>(CR.id.total).text.toString())
        // One point per day up to the picked end: ending on the 9th gives 9 points.
        assertEquals(end.get(Calendar.DAY_OF_MONTH), LineChartView.lineDataSetOf(history.findViewById(CR.id.lineChart)).o.size)
    }

    @Test
    fun anAppOfTheHistoryOpensItsPerDayDetailSavedAsOneImage() {
        val app = RuntimeEnvironment.getApplication()
        // Installs the hosts again, this time without media = false, and grants storage access for
        // the image save at the end.
        Hosts.install(app)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = openTab(vip = true)
        main.findViewById<View>(CR.id.assayQueryBlock).performClick()
        idle()
        val history = Robolectric.buildActivity(DTAssayHistoryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        history.findViewById<TabLayout>(CR.id.categorySelector).getTabAt(0)!!.select()
        idle()
        val apps = history.findViewById<RecyclerView>(CR.id.appTrafficRv)
        // Lays out the list so that child 0 exists to be clicked.
        apps.measure(0, 0); apps.layout(0, 0, 1080, 2000)
        apps.getChildAt(0).performClick()
        idle()
        val intent = shadowOf(history).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        idle()
        // The app with most traffic comes first: the chat app, 66 MB today, 33 MB and 22 MB before.
        assertEquals(UsageFixture.APPS[1].second, detail.findViewById<TextView>(CR.id.tx_name).text.toString())
        val days = detail.findViewById<RecyclerView>(CR.id.rv)
        // The total covers only this app's bytes this month, selected by its uid, the third field
        // of its fixture entry.
        assertEquals(mb(monthBytes(UsageFixture.APPS[1].third)), detail.findViewById<TextView>(CR.id.tx_total).text.toString())
        // One row per day of the month so far.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), days.adapter!!.itemCount)
        // "Save" renders the whole list under the top area into one image, saved to the gallery.
        val images = { app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count } }
        // Counting the images first makes the final check need exactly one new image, whatever the
        // gallery already held.
        val before = images()
        detail.findViewById<View>(CR.id.iv_save).performClick()
        idle()
        // iv_save only reveals the share layout; the save button inside it writes the image.
        assertEquals(View.VISIBLE, detail.findViewById<View>(CR.id.layout_share).visibility)
        detail.findViewById<View>(CR.id.save).performClick()
        idle()
        assertEquals(before + 1, images())
    }

    @Test
    fun nonVipSeesTheOpenVipPanelAndNoContent() {
        val main = openTab(vip = false)
        // Without VIP the permission panel stays hidden, even though usage access is granted.
        assertEquals(View.VISIBLE, main.findViewById<View>(CR.id.assay_open_vip_area).visibility)
        assertEquals(View.GONE, main.findViewById<View>(CR.id.assay_permission_area).visibility)
    }

    @Test
    fun vipWithoutUsageAccessSeesThePermissionPanel() {
        // Withdraws the usage access that installTrafficHosts granted, before the tab opens.
        UsageFixture.setUsageAccess(RuntimeEnvironment.getApplication(), false)
        val main = openTab(vip = true)
        assertEquals(View.VISIBLE, main.findViewById<View>(CR.id.assay_permission_area).visibility)
        assertEquals(View.GONE, main.findViewById<View>(CR.id.assay_open_vip_area).visibility)
    }
}
