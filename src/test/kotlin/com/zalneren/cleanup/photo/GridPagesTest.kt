/*
 * Tests the grid pages that AlbumSynthesizeActivity opens from different home tabs, each fed by
 * its own shared list: other photos from PhotoQueryHelper.similarGroups, screenshots from
 * failedPaths, and videos from VideoPixelCache.pathList. The tests tap through select mode, the
 * VIP-gated delete, the sort dialog and its month wheels, the detail page's delete and the
 * header's compress entry. They check the adapter's item order, the shared lists, the files on
 * disk and the toast. The last test sets the scan flags and posts MediaRefreshEvent to show that
 * the grid tracks a scan still running and unlocks sorting when it ends.
 */
package com.zalneren.cleanup.photo

import android.view.View
import app.media.query.PhotoQueryHelper
import app.media.query.VideoPixelCache
import com.ixrivia.pay.ui.AliPayActivity
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeActivity
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeView
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import com.zalneren.cleanup.host.MediaStoreFixture
import com.zalneren.cleanup.idle
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The screenshots, videos and other photos grids. */
@RunWith(RobolectricTestRunner::class)
class GridPagesTest : AlbumPageTest() {

    @Test
    fun otherPhotosGridSelectsAllAndDeletesBehindTheVipGate() {
        val main = startMain()
        MediaStoreFixture.install(File(main.filesDir, "media"))
        val photos = rows(main, "IMG_2025050%")
        // The list is replaced, not appended to, so that only the fixture photos are shown.
        PhotoQueryHelper.similarGroups.clear()
        PhotoQueryHelper.similarGroups.addAll(photos)
        val page = openFromHome(main, 2, R.id.group_other, AlbumSynthesizeActivity::class.java)
        val view = page.getActivityView() as AlbumSynthesizeView
        // Newest first; select mode, then select all.
        assertEquals(photos.map { it.id }.reversed(), view.adapter.items.map { (it as MediaInfo).id })
        // The right toolbar area turns on select mode; the left choice area then checks every
        // item.
        view.binding.toolbar.binding.llRightArea.performClick()
        view.binding.toolbar.binding.llLeftChoiceArea.performClick()
        idle()
        assertTrue(view.adapter.items.all { (it as MediaInfo).checked })
        assertEquals(View.VISIBLE, view.binding.contentFrame.visibility)
        view.binding.bottomFrame.performClick()
        idle()
        assertEquals(AliPayActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        asVip {
            view.binding.bottomFrame.performClick()
            idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
            idle()
            // The set comparison leaves the order of URIs in the delete request unchecked.
            assertEquals(photos.map { it.uri }.toSet(), allowDelete(page).toSet())
            assertTrue(PhotoQueryHelper.similarGroups.isEmpty())
            assertTrue(photos.none { File(it.path).exists() })
            assertEquals(View.VISIBLE, view.binding.emptyLayout.emptyContainer.visibility)
            // The result: what was freed.
            val freed = app.util3.MediaUtils.formatFileSize(photos.sumOf { it.size })
            assertEquals(page.getString(R.string.str_del_success) + "，" + page.getString(R.string.str_del_ram_size_text, freed),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun screenshotsSortDialogOrdersByTheChosenKindAndFromTheMonthPickedOnTheWheels() {
        val main = startMain()
        val now = java.time.LocalDate.now()
        // at() gives noon of the given day in the local time zone, as epoch milliseconds.
        fun at(date: java.time.LocalDate) = date.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The sizes are set so that the larger-first order differs from the date order: mid 300,
        // today 200, old 100.
        val old = media(31, 100).apply { addDate = at(now.minusMonths(24)) }
        val mid = media(32, 300).apply { addDate = at(now.minusMonths(6)) }
        val today = media(33, 200).apply { addDate = System.currentTimeMillis() }
        PhotoQueryHelper.failedPaths.clear()
        PhotoQueryHelper.failedPaths.addAll(listOf(old, mid, today))
        val view = openFromHome(main, 3, R.id.group_screenshot, AlbumSynthesizeActivity::class.java).getActivityView() as AlbumSynthesizeView
        fun shown() = view.adapter.items.map { (it as MediaInfo).id }
        // The default order is newest first: today, mid, old.
        assertEquals(listOf(33L, 32L, 31L), shown())
        fun openSort(): app.dialogs.SortDialog {
            val sort = view.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.tvTopSort)
            assertTrue(sort.isEnabled)
            sort.performClick()
            idle()
            return ShadowDialog.getLatestDialog() as app.dialogs.SortDialog
        }
        // Newest, oldest, larger: larger first.
        var dialog = openSort()
        // Option index 2 orders larger first: 300, 200, 100 gives 32, 33, 31.
        dialog.binding.recycleList.getChildAt(2).performClick()
        dialog.binding.tvSortOk.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(32L, 33L, 31L), shown())
        // From a start month: the wheels open on this month; the year wheel dragged one year back.
        dialog = openSort()
        dialog.binding.flStartTime.performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog()
        // Walks the picker dialog's view tree one level at a time, each level being the children
        // of the previous one; an empty level ends the sequence. It then takes the PickerColumn
        // tagged 1, the year wheel.
        val year = generateSequence(listOf(picker.window!!.decorView)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<app.view.gesture.PickerColumn>().first { it.tag == 1 }
        // Builds a MotionEvent at x 10 with the given time and y, and dispatches it straight to
        // the year column.
        fun touch(action: Int, time: Long, y: Float) = android.view.MotionEvent.obtain(0, time, action, 10f, y, 0).also { year.dispatchTouchEvent(it) }
        touch(android.view.MotionEvent.ACTION_DOWN, 0, 100f)
        // A drag down by exactly one itemSize moves the wheel one row; per the later assert, that
        // is one year back.
        touch(android.view.MotionEvent.ACTION_MOVE, 2_000, 100f + year.itemSize)
        touch(android.view.MotionEvent.ACTION_UP, 4_000, 100f + year.itemSize)
        idle()
        picker.findViewById<View>(R.id.tvConfirm).performClick()
        idle()
        // The wheels opened on the current month, so the start label reads this month one year
        // earlier.
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("MM月yyyy年").format(now.minusYears(1)), dialog.binding.tvStartTime.text.toString())
        dialog.binding.tvSortOk.performClick()
        idle()
        // Starting one year back drops old, which is 24 months back. The larger-first order picked
        // earlier still holds, giving 32 (300) before 33 (200).
        assertEquals(listOf(32L, 33L), shown())
    }

    @Test
    fun screenshotDeletedFromItsDetailLeavesTheGrid() {
        val main = startMain()
        MediaStoreFixture.install(File(main.filesDir, "media"))
        // single() requires the fixture to hold exactly one row whose name matches the screenshot
        // pattern.
        val shot = rows(main, "Screenshot_%").single()
        PhotoQueryHelper.failedPaths.clear()
        PhotoQueryHelper.failedPaths.add(shot)
        val page = openFromHome(main, 3, R.id.group_screenshot, AlbumSynthesizeActivity::class.java)
        val view = page.getActivityView() as AlbumSynthesizeView
        // Child 1 is the only screenshot cell; child 0 is the header.
        view.binding.recyclerView.getChildAt(1).performClick()
        val detail = follow(page, com.zalneren.cleanup.business.synthesize.AlbumSynthesizeDetailActivity::class.java)
        detail.findViewById<View>(R.id.synthesizeDetailDelete).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.dialogs.MediaDeleteDialog::class.java, dialog::class.java)
        assertEquals(detail.getString(R.string.str_del_photo_text), dialog.findViewById<android.widget.TextView>(R.id.tvMsgTitle).text.toString())
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        // The detail page finishes at the confirm. The system request that follows is answered on
        // the grid page.
        assertTrue(detail.isFinishing)
        assertEquals(listOf(shot.uri), allowDelete(page))
        assertTrue(PhotoQueryHelper.failedPaths.isEmpty())
        assertFalse(File(shot.path).exists())
        assertEquals(View.VISIBLE, view.binding.emptyLayout.emptyContainer.visibility)
    }

    @Test
    fun videosGridShowsTheLargestFirstWithSizesAndOpensTheCompressList() {
        val main = startMain()
        VideoPixelCache.pathList.clear()
        // The sizes are 2 KB, 3 MB and 1 KB, in that order.
        VideoPixelCache.pathList.addAll(listOf(media(61, 2_048), media(62, 3 * 1_048_576), media(63, 1_024)))
        val page = openFromHome(main, 6, R.id.group_video, AlbumSynthesizeActivity::class.java)
        val view = page.getActivityView() as AlbumSynthesizeView
        // Largest first: 62 (3 MB), then 61 (2 KB), then 63 (1 KB).
        assertEquals(listOf(62L, 61L, 63L), view.adapter.items.map { (it as MediaInfo).id })
        val list = view.binding.recyclerView
        // Children 1 to 3 are the cells under the header, and each shows its size formatted in KB
        // or MB.
        assertEquals(listOf("3 MB", "2 KB", "1 KB"), (1..3).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvRamSize).text.toString() })
        list.getChildAt(0).findViewById<View>(R.id.includeTopCompress).performClick()
        val compress = shadowOf(page).nextStartedActivity
        assertEquals("com.zalneren.cleanup.business.compress.CompressListActivity", compress.component!!.className)
        // The compress list is asked to open on its video tab.
        assertTrue(compress.getBooleanExtra("key_is_need_selected_video_tab", false))
    }

    @Test
    fun screenshotsGridFollowsTheRunningScanUntilItEnds() {
        val main = startMain()
        // The screenshot stage is a quarter through, one screenshot listed so far.
        PhotoQueryHelper.videoScanning = true
        PhotoQueryHelper.totalVideos = 4
        PhotoQueryHelper.processedVideos = 1
        // The finally block resets the shared videoScanning flag even if an assert fails, so later
        // tests do not start mid-scan.
        try {
            PhotoQueryHelper.failedPaths.add(media(71, 100))
            val view = openFromHome(main, 3, R.id.group_screenshot, AlbumSynthesizeActivity::class.java).getActivityView() as AlbumSynthesizeView
            fun header() = view.binding.recyclerView.getChildAt(0)
            assertEquals(View.VISIBLE, header().findViewById<View>(R.id.topProgressBar).visibility)
            // While scanning, the header shows progress and keeps sorting disabled.
            assertFalse(header().findViewById<View>(R.id.tvTopSort).isEnabled)
            // The stage ends with a second, larger screenshot: it joins the page in its sort order
            // (largest first), sorting opens up.
            PhotoQueryHelper.failedPaths.add(media(72, 200))
            PhotoQueryHelper.processedVideos = 4
            PhotoQueryHelper.videoScanning = false
            // The refresh event makes the open grid reload from failedPaths and redraw its header.
            EventBus.getDefault().post(MediaRefreshEvent(10))
            idle()
            // The new screenshot is larger (200 over 100), so it goes first.
            assertEquals(listOf(72L, 71L), view.adapter.items.map { (it as MediaInfo).id })
            assertEquals(View.GONE, header().findViewById<View>(R.id.topProgressBar).visibility)
            assertTrue(header().findViewById<View>(R.id.tvTopSort).isEnabled)
        } finally {
            PhotoQueryHelper.videoScanning = false
        }
    }
}
