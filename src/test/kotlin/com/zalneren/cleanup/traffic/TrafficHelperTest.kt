/*
 * Robolectric tests of the traffic helper on the main screen's second tab (index 1). They cover
 * today's and this month's mobile usage, the quota with its unit, the remainder and usage status,
 * and the panels shown to non-VIP users or without usage access. installTrafficHosts leaves no
 * quota stored, so each test starts with unit G and nothing remaining. A quota typed into the
 * field is stored together with the unit picked in the unit dialog. Expected values are rebuilt
 * from UsageFixture in the tab's format.
 */
package com.zalneren.cleanup.traffic

import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.prefs.PreferenceStore
import com.ixrivia.pay.ui.AliPayActivity
import com.pellenor.manager.charging.bean.TrafficUnit
import com.zalneren.cleanup.Hosts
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.pellenor.manager.charging.R as CR

/** Tab 1, the traffic quota helper: usage of today and this month, quota and unit, its panels. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class TrafficHelperTest {

    @Before
    fun setUp() {
        installTrafficHosts()
    }

    @After
    fun tearDown() = Hosts.settle()

    private fun openTab(vip: Boolean): MainActivity = openTab(1, vip)

    /** Mobile bytes of this month in the made data, as the tab writes them (MB, two places). */
    private fun monthMb(): String {
        // Always megabytes, even above 1 GiB, unlike mb in DataAssayTest; the month starts at
        // 00:00:00 on the 1st.
        val start = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }.timeInMillis
        val bytes = UsageFixture.select(ConnectivityManager.TYPE_MOBILE, start, System.currentTimeMillis()).sumOf { it.rxBytes + it.txBytes }
        return "%.2f".format(bytes / 1048576.0)
    }

    @Test
    fun vipUserSeesTodayAndMonthUsageAndWithoutQuotaIsOver() {
        val main = openTab(vip = true)
        assertEquals(View.GONE, main.findViewById<View>(CR.id.open_vip_area).visibility)
        assertEquals(View.GONE, main.findViewById<View>(CR.id.permission_area).visibility)
        // Today 33 MB + 66 MB of the two made apps.
        assertEquals("94.41", main.text(CR.id.today_usage))
        assertEquals(monthMb(), main.text(CR.id.month_usage))
        // With no quota stored, nothing remains.
        assertEquals("0", main.text(CR.id.remain))
        assertEquals("G", main.text(CR.id.unit))
        assertTrue(main.text(CR.id.tv_usage_status).contains(main.getString(CR.string.cnllgx_app_str_status_over)))
    }

    @Test
    fun typedQuotaAndPickedUnitAreSavedAndGiveTheRemainder() {
        val main = openTab(vip = true)
        // The typed value is only stored once a unit is picked below.
        main.findViewById<EditText>(CR.id.ed_total).setText("1")
        main.findViewById<View>(CR.id.unit).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The current unit (G by default) is highlighted; picking M saves it with the typed quota.
        assertTrue(dialog.findViewById<View>(CR.id.buttonFour).isSelected)
        // buttonThree is M and buttonFour is G, as the unit checks after each pick confirm.
        dialog.findViewById<View>(CR.id.buttonThree).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals("M", main.text(CR.id.unit))
        assertEquals(TrafficUnit.M.type, PreferenceStore.instance.prefs.getInt("key_traffic_unit", -1))
        // The quota is stored as the bare number; its unit is kept under its own key.
        assertEquals(1, PreferenceStore.instance.prefs.getInt("key_traffic_total", 0))
        // A 1 MB quota is used up by this month's usage.
        assertEquals("0", main.text(CR.id.remain))
        main.findViewById<EditText>(CR.id.ed_total).setText("2")
        main.findViewById<View>(CR.id.unit).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(CR.id.buttonFour).performClick()
        idle()
        // 2 G less this month's usage, and under 80 % used.
        val month = monthMb().toDouble()
        // 2 G is 2048 MB; the month's megabytes, already rounded to two places, are taken off and
        // the rest is shown in G. With 500.00 MB used, (2048 - 500) / 1024 = 1.51.
        assertEquals("%.2f".format((2048 - month) / 1024), main.text(CR.id.remain))
        assertEquals("G", main.text(CR.id.unit_2))
        assertTrue(main.text(CR.id.tv_usage_status).contains(main.getString(CR.string.cnllgx_app_str_status_fill)))
    }

    @Test
    fun nonVipSeesTheOpenVipPanelThatOpensThePaywall() {
        val main = openTab(vip = false)
        assertEquals(View.VISIBLE, main.findViewById<View>(CR.id.open_vip_area).visibility)
        main.findViewById<View>(CR.id.bt_open_vip).performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AliPayActivity::class.java.name, intent.component!!.className)
        // The source extra tells the paywall which page opened it.
        assertEquals("page_traffic_help", intent.getStringExtra("source"))
    }

    @Test
    fun withoutUsageAccessThePermissionPanelShows() {
        UsageFixture.setUsageAccess(RuntimeEnvironment.getApplication(), false)
        val main = openTab(vip = true)
        assertEquals(View.VISIBLE, main.findViewById<View>(CR.id.permission_area).visibility)
        assertEquals(View.GONE, main.findViewById<View>(CR.id.open_vip_area).visibility)
        // 去授权 shows the usage-access explanation; its 立即设置 opens the usage-access settings.
        main.findViewById<View>(CR.id.bt_auth_permission).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Clicks whichever of the two buttons reads 立即设置; single fails the test if neither or both
        // do.
        listOf(CR.id.left, CR.id.right).map { dialog.findViewById<TextView>(it) }.single { it.text == "立即设置" }.performClick()
        idle()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }
}
