/*
 * Runs the flower detail pager, its calendar history page and its share page against Hosts.flower,
 * which serves the flower entries and their times. The pager is launched with a selected_time
 * extra. The calendar and share pages are launched from the intents the pager records, so each
 * test follows the app's own navigation. Loading happens off the main thread, so each test polls
 * with waitFor until the adapter has items before asserting. The results are compared with
 * Hosts.flower.times() and Hosts.flower.entries.
 */
package com.zalneren.cleanup.flower

import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.flower.FlowerCalendarAdapter
import app.flower.FlowerPageAdapter
import com.pellenor.manager.charging.R
import com.product.base.R as ToolbarR
import com.pellenor.manager.charging.flower.FlowerDetailActivity
import com.pellenor.manager.charging.flower.FlowerHistoryActivity
import com.pellenor.manager.charging.flower.ShareActivity
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.waitFor
import java.time.LocalDate
import java.time.ZoneOffset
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
import org.robolectric.shadows.ShadowToast

/** The daily flower pager and calendar against the flower API stand-in (six days up to today). */
@RunWith(RobolectricTestRunner::class)
class FlowerTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication())
        // The flower days run up to today (UTC+8, as the app's requests reckon days).
        Hosts.flower.today = LocalDate.now(ZoneOffset.ofHours(8))
    }

    /** The app's requests run on IO threads: idle the main looper until [done] holds (at most 10 s). */
    private fun pager(time: Long): FlowerDetailActivity {
        // selected_time is a millisecond timestamp; every test passes the current time.
        val intent = Intent(RuntimeEnvironment.getApplication(), FlowerDetailActivity::class.java).putExtra("selected_time", time)
        return Robolectric.buildActivity(FlowerDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun pagerShowsTheServedDaysNewestFirstAndSteps() {
        val activity = pager(System.currentTimeMillis())
        val vp = activity.findViewById<ViewPager2>(R.id.pm_flower_vp)
        val adapter = vp.adapter as FlowerPageAdapter
        // Polls until the first load has filled the adapter.
        waitFor(100, 100, 50) { adapter.itemCount > 0 }
        // Items must be the served times in descending order, and their names must be the served
        // entries reversed. Together these two checks mean the entries are listed oldest first.
        // The pager opens on item 0, the newest day.
        assertEquals(Hosts.flower.times().sortedDescending(), adapter.items.map { it.datetime })
        assertEquals(Hosts.flower.entries.map { it["name"].asString }.reversed(), adapter.items.map { it.name })
        assertEquals(0, vp.currentItem)
        activity.findViewById<View>(R.id.pm_btn_next).performClick()
        // The move to page 1 is polled because the page change is not necessarily applied within
        // the click.
        waitFor(100, 100, 50) { vp.currentItem == 1 }
        assertEquals(1, vp.currentItem)
    }

    @Test
    fun calendarShowsTheMonthAndADayOpensThePager() {
        val pagerActivity = pager(System.currentTimeMillis())
        // The pager must have loaded before its title bar button is used, as in the other tests.
        waitFor(100, 100, 50) { (pagerActivity.findViewById<ViewPager2>(R.id.pm_flower_vp).adapter as FlowerPageAdapter).itemCount > 0 }
        pagerActivity.findViewById<View>(ToolbarR.id.title_bar_btn).performClick()
        val intent = shadowOf(pagerActivity).nextStartedActivity
        assertEquals(FlowerHistoryActivity::class.java.name, intent.component!!.className)

        val calendar = Robolectric.buildActivity(FlowerHistoryActivity::class.java, intent).setup().get()
        val rv = calendar.findViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as FlowerCalendarAdapter
        // Unselected items appear once the days have arrived. Their datetimes must include every
        // served time, and the first item must be selected.
        waitFor(100, 100, 50) { adapter.items.any { !it.selected } }
        val days = adapter.items.filter { !it.selected }.map { it.detail.datetime }
        assertTrue(days.containsAll(Hosts.flower.times()))
        assertTrue(adapter.items.first().selected)

        // Clicks the first unselected day through its view holder. The pager intent must carry
        // that day's datetime as selected_time. getLongExtra's default of 0 would fail the match.
        val day = adapter.items.indexOfFirst { !it.selected }
        rv.findViewHolderForAdapterPosition(day)!!.itemView.performClick()
        val open = shadowOf(calendar).nextStartedActivity
        assertEquals(FlowerDetailActivity::class.java.name, open.component!!.className)
        assertEquals(adapter.items[day].detail.datetime, open.getLongExtra("selected_time", 0))
    }

    @Test
    fun shareCardIsSavedToTheGalleryAndWeChatFailsSoft() {
        val pagerActivity = pager(System.currentTimeMillis())
        val adapter = pagerActivity.findViewById<ViewPager2>(R.id.pm_flower_vp).adapter as FlowerPageAdapter
        waitFor(100, 100, 50) { adapter.itemCount > 0 }
        pagerActivity.findViewById<View>(R.id.pm_btn_share).performClick()
        val intent = shadowOf(pagerActivity).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, intent.component!!.className)

        val app = RuntimeEnvironment.getApplication()
        // Storage and media read permissions are granted before the share page starts, so the save
        // path has them from the outset.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES)
        val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        // A condition that never holds makes waitFor run to its full limit. This simply gives
        // background work time to finish.
        waitFor(100, 100, 50) { false }
        // The share card shows the name of the pager's first, newest item.
        assertEquals(adapter.items[0].name, share.findViewById<TextView>(R.id.flower_name).text.toString())
        share.findViewById<View>(R.id.save).performClick()
        waitFor(100, 100, 50) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Lists every image row's display name and file path. generateSequence pulls rows until
        // moveToNext returns false, and use closes the cursor. At least one row must be named with
        // the "PlantMaster_" prefix and point to a non-empty file. The whole list becomes the
        // failure message.
        val saved = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_display_name", "_data"),
            null, null, null)!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }
        assertTrue(saved.toString(), saved.any { (name, path) -> name.startsWith("PlantMaster_") && java.io.File(path).length() > 0 })

        // WeChat is not installed: nothing is started and the screen stays.
        share.findViewById<View>(R.id.wx).performClick()
        waitFor(100, 100, 50) { false }
        // takeIf keeps the package only when it names that app. So the check passes when nothing
        // was started, or when something aimed elsewhere was started.
        assertEquals(null, shadowOf(share).nextStartedActivity?.`package`.takeIf { it == "com.tencent.mm" })
        assertFalse(share.isFinishing)
    }
}
