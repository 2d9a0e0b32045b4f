/*
 * Robolectric tests of the similar photos, similar screenshots and similar videos pages, using the
 * page helpers of AlbumPageTest. Most tests seed the scan's result lists on PhotoQueryHelper or
 * VideoPixelCache directly; two instead read real rows from a media store fixture, and one runs a
 * full rescan. A page is then opened from its home card, and the tests check grouping, selection,
 * sorting, the VIP gate on delete, and what is handed back to other lists. Groups found later
 * reach an open page through a MediaRefreshEvent on the default EventBus. The class itself
 * subscribes to collect scan-end types during the rescan test.
 */
package com.zalneren.cleanup.photo

import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import app.database.AppDatabaseHolder
import app.media.query.MediaLoader
import app.media.query.PhotoQueryHelper
import app.media.query.VideoPixelCache
import com.ixrivia.pay.ui.AliPayActivity
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.similar.AlbumSimilarActivity
import com.zalneren.cleanup.business.similar.AlbumSimilarView
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import com.zalneren.cleanup.host.MediaStoreFixture
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.widget.HomeGalleryGroupView
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The similar photos, similar screenshots and similar videos pages. */
@RunWith(RobolectricTestRunner::class)
class SimilarPagesTest : AlbumPageTest() {

    /**
     * Synchronized because EventBus's default posting mode calls onScanEnd on whatever thread
     * posts, while the test thread reads the set in its wait loop.
     */
    private val scanEnds = java.util.Collections.synchronizedSet(HashSet<Int>())

    /**
     * Hears events only while registered, in the rescan test, which waits for types 7 and 9.
     */
    @Subscribe
    fun onScanEnd(event: MediaRefreshEvent) {
        scanEnds += event.type
    }

    @Test
    fun similarPhotosPageShowsTheScanGroupsAndDeleteAsksForVip() {
        // Two seeded groups of three and two, in that order, show as sizes 3 then 2.
        val main = startMain()
        // Similar photos, as the scan leaves them.
        PhotoQueryHelper.pendingVideos.clear()
        PhotoQueryHelper.pendingVideos.add(mutableListOf(media(11, 80), media(12, 70), media(13, 60)))
        PhotoQueryHelper.pendingVideos.add(mutableListOf(media(14, 40), media(15, 30)))
        val page = openFromHome(main, 1, R.id.group_similar_pic, AlbumSimilarActivity::class.java)
        val view = page.getActivityView() as AlbumSimilarView
        assertEquals(View.VISIBLE, view.binding.includeGuide.guideContainer.visibility)
        assertEquals(listOf(3, 2), view.adapter.getData().map { it.size })
        // Without VIP the delete button starts the paywall activity instead of asking for
        // confirmation.
        view.binding.flDelContainer.performClick()
        idle()
        assertEquals(AliPayActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun similarPhotosPageTakesLateGroupsSelectsAllAndSortsBySize() {
        val main = startMain()
        // selectBestInGroup leaves each group's first item unchecked and checks the rest, so small
        // has 2 checked and large has 1.
        val small = mutableListOf(media(51, 10), media(52, 10), media(53, 10)).also { app.media.query.MediaUtils.selectBestInGroup(it) }
        val large = mutableListOf(media(54, 100), media(55, 100)).also { app.media.query.MediaUtils.selectBestInGroup(it) }
        PhotoQueryHelper.pendingVideos.clear()
        PhotoQueryHelper.pendingVideos.add(small)
        val view = openFromHome(main, 1, R.id.group_similar_pic, AlbumSimilarActivity::class.java).getActivityView() as AlbumSimilarView
        // A group the scan finds while the page is open joins it.
        PhotoQueryHelper.pendingVideos.add(large)
        // Type 1 makes the open page pull in groups added after it opened; without the event the
        // adapter would hold only small.
        EventBus.getDefault().post(MediaRefreshEvent(1))
        idle()
        assertEquals(listOf(small, large), view.adapter.getData())
        assertEquals(View.VISIBLE, view.binding.cardDelView.visibility)
        // 3 is the checked total over both groups: 2 from small plus 1 from large.
        assertEquals(main.getString(R.string.str_del_similar_album_text, 3), view.binding.tvDelCount.text.toString())
        // Select all off, then on: every item but the best of each group.
        view.binding.toolbar.binding.llRightArea.performClick()
        idle()
        assertTrue(view.adapter.getData().flatten().none { it.checked })
        assertEquals(View.GONE, view.binding.cardDelView.visibility)
        view.binding.toolbar.binding.llRightArea.performClick()
        idle()
        assertEquals(listOf(false, true, true, false, true), view.adapter.getData().flatten().map { it.checked })
        assertEquals(View.VISIBLE, view.binding.cardDelView.visibility)
        // Sort: newest, oldest, larger: the larger group first.
        view.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.tvTopSort).apply { assertTrue(isEnabled) }.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as app.dialogs.SortDialog
        // The third option, once confirmed, moves large, 2 × 100 = 200, ahead of small, 3 × 10 =
        // 30.
        dialog.binding.recycleList.getChildAt(2).performClick()
        dialog.binding.tvSortOk.performClick()
        idle()
        assertEquals(listOf(large, small), view.adapter.getData())
    }

    @Test
    fun similarPhotosPageOpenedBeforeAnyGroupTakesTheFirstOne() {
        val main = startMain()
        val view = openFromHome(main, 1, R.id.group_similar_pic, AlbumSimilarActivity::class.java).getActivityView() as AlbumSimilarView
        val group = mutableListOf(media(56, 20), media(57, 20))
        PhotoQueryHelper.pendingVideos.add(group)
        // The only group arrives by event; the list then holds the header and one group row, so
        // childCount is 2.
        EventBus.getDefault().post(MediaRefreshEvent(1))
        idle()
        assertEquals(listOf(group), view.adapter.getData())
        // The list header and the group's row.
        assertEquals(2, view.binding.recyclerView.childCount)
    }

    @Test
    fun similarScreenshotsVipDeleteLeavesTheKeptOneOfEachGroupToTheScreenshots() {
        val main = startMain()
        // Installs a media store fixture under the app's files directory, so the groups hold real
        // rows and the delete removes real files.
        MediaStoreFixture.install(File(main.filesDir, "media"))
        // Two groups as the scan leaves them: the best one first and unchecked, the others checked.
        val groups = listOf(rows(main, "IMG_20250501_%"), rows(main, "IMG_20250502_%"))
        // After this, index 0 of each group is its unchecked best photo and index 1 its checked
        // copy; the assertions assume two rows per group.
        groups.forEach { app.media.query.MediaUtils.selectBestInGroup(it) }
        val (kept, copies) = groups.map { it[0] } to groups.map { it[1] }
        // The screenshots page reads these groups after the type 4 event; the delete must empty
        // this list.
        PhotoQueryHelper.deletedPaths.addAll(groups)
        // The compress list holds the same photos as its own entries.
        val compressible = (kept + copies).map { m -> com.media.picker.bean.ImageMedia().apply { id = m.id; path = m.path } }
        // The compress list gets separate objects with the same ids and paths, so its pruning is
        // checked by id.
        app.media.query.CompressMediaManager.compressibleImages = ArrayList(compressible)
        EventBus.getDefault().post(MediaRefreshEvent(4))
        idle()
        // The card's click view starts the page; its controller is kept so the page can be
        // destroyed at the end.
        main.findViewById<HomeGalleryGroupView>(R.id.group_similar_screenshot).getMClickView().performClick()
        idle()
        val controller = Robolectric.buildActivity(AlbumSimilarActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val page = controller.get().also { idle() }
        val view = page.getActivityView() as AlbumSimilarView
        // albumType 4 matches the event type posted above.
        assertEquals(4, view.albumType)
        assertEquals(listOf(2, 2), view.adapter.getData().map { it.size })
        // As VIP the delete starts no activity but confirms in a dialog, and allowDelete reports
        // exactly the checked copies' uris.
        asVip {
            view.binding.flDelContainer.performClick()
            idle()
            assertNull(shadowOf(page).nextStartedActivity)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
            idle()
            assertEquals(copies.map { it.uri }.toSet(), allowDelete(page).toSet())
        }
        assertTrue(view.adapter.getData().isEmpty())
        assertTrue(PhotoQueryHelper.deletedPaths.isEmpty())
        // Files on disk follow the same split: each kept photo's file stays and each copy's file
        // is gone.
        assertTrue(kept.all { File(it.path).exists() } && copies.none { File(it.path).exists() })
        // The compress list drops the deleted copies and keeps the best photos in their order.
        assertEquals(kept.map { it.id }, app.media.query.CompressMediaManager.compressibleImages.map { it.id })
        // Leaving the page hands the ones left alone back to the screenshots list.
        PhotoQueryHelper.failedPaths.clear()
        // Pausing, stopping and destroying the page hands the kept photos into failedPaths;
        // clearing it first makes the set comparison exact.
        controller.pause().stop().destroy()
        assertEquals(kept.map { it.id }.toSet(), PhotoQueryHelper.failedPaths.map { it.id }.toSet())
    }

    @Test
    fun keptSimilarGroupLeavesThePageAndTheNextScanSkipsIt() {
        val main = startMain()
        MediaStoreFixture.install(File(main.filesDir, "media"))
        val group = rows(main, "IMG_20250502_%").also { app.media.query.MediaUtils.selectBestInGroup(it) }
        PhotoQueryHelper.pendingVideos.clear()
        PhotoQueryHelper.pendingVideos.add(group)
        val view = openFromHome(main, 1, R.id.group_similar_pic, AlbumSimilarActivity::class.java).getActivityView() as AlbumSimilarView
        // A raw writable handle to the app database lets the test read t_save_data directly and
        // wipe it in finally, so these rows reach no later test.
        val db = AppDatabaseHolder.database.openHelper.writableDatabase
        try {
            // Position 1 is the group row after the header; its keep-all button removes the group
            // from the page and from pendingVideos.
            view.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvSaveAll).performClick()
            idle()
            assertTrue(view.adapter.getData().isEmpty() && PhotoQueryHelper.pendingVideos.isEmpty())
            // Each row reads back as its uri and group number; the wait below allows up to 10 s
            // for both rows of the pair to be written.
            fun kept() = db.query("SELECT p_uri, p_group FROM t_save_data").use {
                generateSequence { if (it.moveToNext()) it.getString(0) to it.getInt(1) else null }.toList()
            }
            val until = System.currentTimeMillis() + 10_000
            while (kept().size < 2 && System.currentTimeMillis() < until) Thread.sleep(50)
            assertEquals(group.map { it.uri.toString() }.toSet(), kept().map { it.first }.toSet())
            // Both rows share one group number, as a single keep-all makes one group.
            assertEquals(1, kept().map { it.second }.distinct().size)
            // The next scan: the identical pair is found again, the kept similar pair is not.
            EventBus.getDefault().register(this)
            listOf(PhotoQueryHelper.pendingPhotos, PhotoQueryHelper.similarGroups, PhotoQueryHelper.failedPaths).forEach { it.clear() }
            // With loaded cleared, init scans the fixture again instead of returning early.
            MediaLoader.loaded = false
            MediaLoader.init(main.contentResolver)
            val end = System.currentTimeMillis() + 60_000
            // Waits up to 60 s for the end events of types 7 and 9, running one main-looper step
            // each turn so the scan's posted work can finish.
            while (!scanEnds.containsAll(listOf(7, 9)) && System.currentTimeMillis() < end) { Thread.sleep(50); idle(1) }
            // The rescan yields one group of 2 in pendingPhotos and no group in pendingVideos.
            assertEquals(listOf(2), PhotoQueryHelper.pendingPhotos.map { it.size })
            assertTrue(PhotoQueryHelper.pendingVideos.isEmpty())
        } finally {
            EventBus.getDefault().unregister(this)
            db.execSQL("DELETE FROM t_save_data")
        }
    }

    @Test
    fun similarVideoItemOpensTheVideoPagerAtThatVideo() {
        val main = startMain()
        // Turns a media item into a video with a video content uri built from its id, so the page
        // and player treat it as one.
        fun video(id: Long, size: Long) = media(id, size).apply {
            mimeType = "video/mp4"; uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
        }
        VideoPixelCache.pixelArrays.clear()
        // One similar video group of two, 41 then 42.
        VideoPixelCache.pixelArrays.add(mutableListOf(video(41, 900), video(42, 800)))
        val page = openFromHome(main, 5, R.id.group_similar_video, AlbumSimilarActivity::class.java)
        val view = page.getActivityView() as AlbumSimilarView
        assertEquals(3, view.albumType)
        val group = view.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        // Tapping the second child of the group's inner list opens the detail pager at index 1.
        group.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.childRv).getChildAt(1).performClick()
        val detail = follow(page, com.zalneren.cleanup.business.detail.MediaDetailActivity::class.java)
        assertEquals(3, detail.intent.getIntExtra("EXTRA_CATEGORY", -1))
        val pager = detail.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        assertEquals(app.media.preview.VideoDetailAdapter::class.java, pager.adapter!!::class.java)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        // One player over the group's videos, at the tapped one.
        val videos = (detail.supportFragmentManager.fragments.single() as base.BaseFragment).fragmentView as com.zalneren.cleanup.business.detail.VideoMediaDetailView
        // The detail hosts a single fragment whose view owns the player; single throws if there
        // are more fragments.
        val player = videos.player!!
        // The player's queue is the whole group in order, 41 then 42, with the current item being
        // the tapped one.
        assertEquals(listOf(41L, 42L).map { ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, it) },
            (0 until player.mediaItemCount).map { player.getMediaItemAt(it).localConfiguration!!.uri })
        assertEquals(1, player.currentMediaItemIndex)
    }
}
