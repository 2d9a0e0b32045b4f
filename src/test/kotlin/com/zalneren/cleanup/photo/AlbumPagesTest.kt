package com.zalneren.cleanup.photo

import android.app.Activity
import android.content.ContentUris
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.tools.pay.PaySdk
import com.ixrivia.pay.PayHelper
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.view.View
import app.media.query.PhotoQueryHelper
import app.prefs.PreferenceStore
import com.zalneren.cleanup.business.splash.SplashActivity
import com.media.picker.bean.MediaInfo
import com.ixrivia.pay.ui.AliPayActivity
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.host.MediaStoreFixture
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.repeat.AlbumRepeatActivity
import com.zalneren.cleanup.business.similar.AlbumSimilarActivity
import com.zalneren.cleanup.business.similar.AlbumSimilarView
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeActivity
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeView
import com.zalneren.cleanup.business.repeat.AlbumRepeatView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.database.AppDatabaseHolder
import app.media.query.MediaLoader
import app.media.query.VideoPixelCache
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import com.zalneren.cleanup.widget.HomeGalleryGroupView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowDialog

/** Album clean-up pages reached from the home tab's groups once the scan has filled its store. */
@RunWith(RobolectricTestRunner::class)
class AlbumPagesTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        PhotoQueryHelper.pendingPhotos.clear()
        PhotoQueryHelper.pendingVideos.clear()
        PhotoQueryHelper.failedPaths.clear()
    }

    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun media(id: Long, size: Long) = MediaInfo().apply {
        this.id = id; path = "/sdcard/DCIM/Camera/IMG_$id.jpg"; displayName = "IMG_$id.jpg"; this.size = size
        mimeType = "image/jpeg"; addDate = 1_746_000_000L + id
    }

    /** From the launcher: privacy consent agreed, the paywall passed by, the main screen's home tab. */
    private fun startMain(): MainActivity {
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree).performClick()
        idle()
        shadowOf(splash).nextStartedActivity
        return follow(splash, MainActivity::class.java)
    }

    private fun <T : android.app.Activity> follow(from: android.app.Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Test
    fun duplicatePageKeepsTheFirstOfEachGroupAndDeleteAsksForVip() {
        val main = startMain()
        // The scan's result (filled as the scan would): two groups of byte-identical photos.
        PhotoQueryHelper.pendingPhotos.add(mutableListOf(media(1, 100), media(2, 100), media(3, 100)))
        PhotoQueryHelper.pendingPhotos.add(mutableListOf(media(4, 50), media(5, 50)))
        // The scan posts its end event; the home tab's group then opens the page.
        EventBus.getDefault().post(MediaRefreshEvent(0))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_same_pic).getMClickView().performClick()
        idle()
        val page = follow(main, AlbumRepeatActivity::class.java)
        val view = page.getActivityView() as AlbumRepeatView
        assertEquals(listOf(false, true, true, false, true), view.adapter.groups.flatMap { g -> g.mediaInfos.map { it.checked } })
        assertEquals(View.VISIBLE, view.getViewBinding().cardDelView.visibility)
        view.getViewBinding().flDelContainer.performClick()
        idle()
        assertEquals(AliPayActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun vipDeleteConfirmedRemovesTheCheckedCopiesFromMediaStoreAndStore() {
        val main = startMain()
        // The photos arrive after the start's scan, whose store the test fills itself below.
        MediaStoreFixture.install(File(main.filesDir, "media"))
        val resolver = main.contentResolver
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val pair = resolver.query(images, arrayOf("_id", "_data", "_size"), "_display_name LIKE 'IMG_20250501_%'", null, "_id")!!.use {
            generateSequence { if (it.moveToNext()) media(it.getLong(0), it.getLong(2)).apply { path = it.getString(1); uri = ContentUris.withAppendedId(images, id) } else null }.toMutableList()
        }
        PhotoQueryHelper.pendingPhotos.clear()
        PhotoQueryHelper.pendingPhotos.add(pair)
        // The test's own call on the billing stand-in makes this device's user VIP.
        val user = runBlocking { PayHelper.queryUser() }!!
        Hosts.pay.markVip(user.id)
        runBlocking { PayHelper.queryUser() }
        try {
            EventBus.getDefault().post(MediaRefreshEvent(0))
            idle()
            main.findViewById<HomeGalleryGroupView>(R.id.group_same_pic).getMClickView().performClick()
            idle()
            val page = follow(main, AlbumRepeatActivity::class.java)
            val view = page.getActivityView() as AlbumRepeatView
            view.getViewBinding().flDelContainer.performClick()
            idle()
            assertNull(shadowOf(page).nextStartedActivity)
            ShadowDialog.getLatestDialog().findViewById<View>(page.resources.getIdentifier("btnConfirm", "id", page.packageName)).performClick()
            idle()
            // The system asks the user; on "allow" it deletes the rows and answers RESULT_OK.
            val request = shadowOf(page).lastIntentSenderRequest
            val asked = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent.getParcelableArrayListExtra<Uri>("uris")!!
            assertEquals(listOf(pair[1].uri), asked)
            asked.forEach { resolver.delete(it, null, null) }
            page.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
            idle()
            assertTrue(PhotoQueryHelper.pendingPhotos.isEmpty())
            assertTrue(view.adapter.groups.isEmpty())
            assertEquals(View.VISIBLE, view.getViewBinding().includeEmpty.clEmptyContainer.visibility)
            assertFalse(File(pair[1].path).exists())
            assertTrue(File(pair[0].path).exists())
        } finally {
            runBlocking { PaySdk.clearVip(); PayHelper.queryUser() }
        }
    }

    @Test
    fun similarPhotosPageShowsTheScanGroupsAndDeleteAsksForVip() {
        val main = startMain()
        // Similar photos, as the scan leaves them.
        PhotoQueryHelper.pendingVideos.clear()
        PhotoQueryHelper.pendingVideos.add(mutableListOf(media(11, 80), media(12, 70), media(13, 60)))
        PhotoQueryHelper.pendingVideos.add(mutableListOf(media(14, 40), media(15, 30)))
        EventBus.getDefault().post(MediaRefreshEvent(1))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_similar_pic).getMClickView().performClick()
        idle()
        val page = follow(main, AlbumSimilarActivity::class.java)
        val view = page.getActivityView() as AlbumSimilarView
        assertEquals(listOf(3, 2), view.adapter.getData().map { it.size })
        view.binding.flDelContainer.performClick()
        idle()
        assertEquals(AliPayActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    /** The made photos whose names match, as the scan would list them. */
    private fun rows(activity: Activity, like: String): MutableList<MediaInfo> {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return activity.contentResolver.query(images, arrayOf("_id", "_data", "_size"), "_display_name LIKE ?", arrayOf(like), "_id")!!.use {
            generateSequence { if (it.moveToNext()) media(it.getLong(0), it.getLong(2)).apply { path = it.getString(1); uri = ContentUris.withAppendedId(images, id) } else null }.toMutableList()
        }
    }

    /** The user made VIP by the test's own call on the billing stand-in, for the length of [block]. */
    private fun asVip(block: () -> Unit) {
        val user = runBlocking { PayHelper.queryUser() }!!
        Hosts.pay.markVip(user.id)
        runBlocking { PayHelper.queryUser() }
        try {
            block()
        } finally {
            runBlocking { PaySdk.clearVip(); PayHelper.queryUser() }
        }
    }

    /** Answers the system's delete request as the user allowing it would; returns the uris asked for. */
    private fun allowDelete(page: Activity): List<Uri> {
        val request = shadowOf(page).lastIntentSenderRequest
        val asked = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent.getParcelableArrayListExtra<Uri>("uris")!!
        asked.forEach { page.contentResolver.delete(it, null, null) }
        (page as androidx.activity.ComponentActivity).activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        idle()
        return asked
    }

    @Test
    fun otherPhotosGridSelectsAllAndDeletesBehindTheVipGate() {
        val main = startMain()
        MediaStoreFixture.install(File(main.filesDir, "media"))
        val photos = rows(main, "IMG_2025050%")
        PhotoQueryHelper.similarGroups.clear()
        PhotoQueryHelper.similarGroups.addAll(photos)
        EventBus.getDefault().post(MediaRefreshEvent(2))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_other).getMClickView().performClick()
        idle()
        val page = follow(main, AlbumSynthesizeActivity::class.java)
        val view = page.getActivityView() as AlbumSynthesizeView
        // Newest first; select mode, then select all.
        assertEquals(photos.map { it.id }.reversed(), view.adapter.items.map { (it as MediaInfo).id })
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
            ShadowDialog.getLatestDialog().findViewById<View>(page.resources.getIdentifier("btnConfirm", "id", page.packageName)).performClick()
            idle()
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
    fun similarScreenshotsVipDeleteLeavesTheKeptOneOfEachGroupToTheScreenshots() {
        val main = startMain()
        MediaStoreFixture.install(File(main.filesDir, "media"))
        // Two groups as the scan leaves them: the best one first and unchecked, the others checked.
        val groups = listOf(rows(main, "IMG_20250501_%"), rows(main, "IMG_20250502_%"))
        groups.forEach { app.media.query.MediaUtils.selectBestInGroup(it) }
        val (kept, copies) = groups.map { it[0] } to groups.map { it[1] }
        PhotoQueryHelper.deletedPaths.clear()
        PhotoQueryHelper.deletedPaths.addAll(groups)
        EventBus.getDefault().post(MediaRefreshEvent(4))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_similar_screenshot).getMClickView().performClick()
        idle()
        val controller = Robolectric.buildActivity(AlbumSimilarActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val page = controller.get().also { idle() }
        val view = page.getActivityView() as AlbumSimilarView
        assertEquals(4, view.albumType)
        assertEquals(listOf(2, 2), view.adapter.getData().map { it.size })
        asVip {
            view.binding.flDelContainer.performClick()
            idle()
            assertNull(shadowOf(page).nextStartedActivity)
            ShadowDialog.getLatestDialog().findViewById<View>(page.resources.getIdentifier("btnConfirm", "id", page.packageName)).performClick()
            idle()
            assertEquals(copies.map { it.uri }.toSet(), allowDelete(page).toSet())
        }
        assertTrue(view.adapter.getData().isEmpty())
        assertTrue(PhotoQueryHelper.deletedPaths.isEmpty())
        assertTrue(kept.all { File(it.path).exists() } && copies.none { File(it.path).exists() })
        // Leaving the page hands the ones left alone back to the screenshots list.
        PhotoQueryHelper.failedPaths.clear()
        controller.pause().stop().destroy()
        assertEquals(kept.map { it.id }.toSet(), PhotoQueryHelper.failedPaths.map { it.id }.toSet())
    }

    private val scanEnds = java.util.Collections.synchronizedSet(HashSet<Int>())

    @Subscribe
    fun onScanEnd(event: MediaRefreshEvent) {
        scanEnds += event.type
    }

    @Test
    fun keptSimilarGroupLeavesThePageAndTheNextScanSkipsIt() {
        val main = startMain()
        MediaStoreFixture.install(File(main.filesDir, "media"))
        val group = rows(main, "IMG_20250502_%").also { app.media.query.MediaUtils.selectBestInGroup(it) }
        PhotoQueryHelper.pendingVideos.clear()
        PhotoQueryHelper.pendingVideos.add(group)
        EventBus.getDefault().post(MediaRefreshEvent(1))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_similar_pic).getMClickView().performClick()
        idle()
        val view = follow(main, AlbumSimilarActivity::class.java).getActivityView() as AlbumSimilarView
        val db = AppDatabaseHolder.database.openHelper.writableDatabase
        try {
            view.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvSaveAll).performClick()
            idle()
            assertTrue(view.adapter.getData().isEmpty() && PhotoQueryHelper.pendingVideos.isEmpty())
            fun kept() = db.query("SELECT p_uri, p_group FROM t_save_data").use {
                generateSequence { if (it.moveToNext()) it.getString(0) to it.getInt(1) else null }.toList()
            }
            val until = System.currentTimeMillis() + 10_000
            while (kept().size < 2 && System.currentTimeMillis() < until) Thread.sleep(50)
            assertEquals(group.map { it.uri.toString() }.toSet(), kept().map { it.first }.toSet())
            assertEquals(1, kept().map { it.second }.distinct().size)
            // The next scan: the identical pair is found again, the kept similar pair is not.
            EventBus.getDefault().register(this)
            listOf(PhotoQueryHelper.pendingPhotos, PhotoQueryHelper.similarGroups, PhotoQueryHelper.failedPaths).forEach { it.clear() }
            MediaLoader.loaded = false
            MediaLoader.init(main.contentResolver)
            val end = System.currentTimeMillis() + 60_000
            while (!scanEnds.containsAll(listOf(7, 9)) && System.currentTimeMillis() < end) { Thread.sleep(50); idle(1) }
            assertEquals(listOf(2), PhotoQueryHelper.pendingPhotos.map { it.size })
            assertTrue(PhotoQueryHelper.pendingVideos.isEmpty())
        } finally {
            EventBus.getDefault().unregister(this)
            db.execSQL("DELETE FROM t_save_data")
        }
    }

    @Test
    fun screenshotsSortDialogOrdersByTheChosenKindAndFromTheMonthPickedOnTheWheels() {
        val main = startMain()
        val now = java.time.LocalDate.now()
        fun at(date: java.time.LocalDate) = date.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val old = media(31, 100).apply { addDate = at(now.minusMonths(24)) }
        val mid = media(32, 300).apply { addDate = at(now.minusMonths(6)) }
        val today = media(33, 200).apply { addDate = System.currentTimeMillis() }
        PhotoQueryHelper.failedPaths.clear()
        PhotoQueryHelper.failedPaths.addAll(listOf(old, mid, today))
        EventBus.getDefault().post(MediaRefreshEvent(3))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_screenshot).getMClickView().performClick()
        idle()
        val view = follow(main, AlbumSynthesizeActivity::class.java).getActivityView() as AlbumSynthesizeView
        fun shown() = view.adapter.items.map { (it as MediaInfo).id }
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
        val year = generateSequence(listOf(picker.window!!.decorView)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<app.view.gesture.PickerColumn>().first { it.tag == 1 }
        fun touch(action: Int, time: Long, y: Float) = android.view.MotionEvent.obtain(0, time, action, 10f, y, 0).also { year.dispatchTouchEvent(it) }
        touch(android.view.MotionEvent.ACTION_DOWN, 0, 100f)
        touch(android.view.MotionEvent.ACTION_MOVE, 2_000, 100f + year.itemSize)
        touch(android.view.MotionEvent.ACTION_UP, 4_000, 100f + year.itemSize)
        idle()
        picker.findViewById<View>(R.id.tvConfirm).performClick()
        idle()
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("MM月yyyy年").format(now.minusYears(1)), dialog.binding.tvStartTime.text.toString())
        dialog.binding.tvSortOk.performClick()
        idle()
        assertEquals(listOf(32L, 33L), shown())
    }

    @Test
    fun duplicateItemOpensTheImagePagerWhoseSelectorChecksTheItem() {
        val main = startMain()
        PhotoQueryHelper.pendingPhotos.add(mutableListOf(media(1, 100), media(2, 100), media(3, 100)))
        EventBus.getDefault().post(MediaRefreshEvent(0))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_same_pic).getMClickView().performClick()
        idle()
        val page = follow(main, AlbumRepeatActivity::class.java)
        val view = page.getActivityView() as AlbumRepeatView
        val group = view.getViewBinding().recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        (group.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.childRv)).getChildAt(1).performClick()
        val detail = follow(page, com.zalneren.cleanup.business.detail.MediaDetailActivity::class.java)
        assertEquals(1, detail.intent.getIntExtra("EXTRA_CATEGORY", -1))
        val pager = detail.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        // The second copy starts checked: the selector unchecks it in the page's own list.
        val selector = detail.findViewById<View>(R.id.iv_selector)
        assertTrue(selector.isSelected)
        selector.performClick()
        assertFalse(selector.isSelected)
        assertFalse(view.adapter.groups[0].mediaInfos[1].checked)
        detail.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(detail.isFinishing)
        // Back on the page: one copy left to delete.
        idle()
        assertEquals(page.getString(R.string.str_del_repeat_album_text, "1"), view.getViewBinding().tvDelCount.text.toString())
    }

    @Test
    fun similarVideoItemOpensTheVideoPagerAtThatVideo() {
        val main = startMain()
        fun video(id: Long, size: Long) = media(id, size).apply {
            mimeType = "video/mp4"; uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
        }
        VideoPixelCache.pixelArrays.clear()
        VideoPixelCache.pixelArrays.add(mutableListOf(video(41, 900), video(42, 800)))
        EventBus.getDefault().post(MediaRefreshEvent(5))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_similar_video).getMClickView().performClick()
        idle()
        val page = follow(main, AlbumSimilarActivity::class.java)
        val view = page.getActivityView() as AlbumSimilarView
        assertEquals(3, view.albumType)
        val group = view.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        group.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.childRv).getChildAt(1).performClick()
        val detail = follow(page, com.zalneren.cleanup.business.detail.MediaDetailActivity::class.java)
        assertEquals(3, detail.intent.getIntExtra("EXTRA_CATEGORY", -1))
        val pager = detail.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        assertEquals(app.media.preview.VideoDetailAdapter::class.java, pager.adapter!!::class.java)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun screenshotDeletedFromItsDetailLeavesTheGrid() {
        val main = startMain()
        MediaStoreFixture.install(File(main.filesDir, "media"))
        val shot = rows(main, "Screenshot_%").single()
        PhotoQueryHelper.failedPaths.clear()
        PhotoQueryHelper.failedPaths.add(shot)
        EventBus.getDefault().post(MediaRefreshEvent(3))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_screenshot).getMClickView().performClick()
        idle()
        val page = follow(main, AlbumSynthesizeActivity::class.java)
        val view = page.getActivityView() as AlbumSynthesizeView
        view.binding.recyclerView.getChildAt(1).performClick()
        val detail = follow(page, com.zalneren.cleanup.business.synthesize.AlbumSynthesizeDetailActivity::class.java)
        detail.findViewById<View>(R.id.synthesizeDetailDelete).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.dialogs.MediaDeleteDialog::class.java, dialog::class.java)
        assertEquals(detail.getString(R.string.str_del_photo_text), dialog.findViewById<android.widget.TextView>(detail.resources.getIdentifier("tvMsgTitle", "id", detail.packageName)).text.toString())
        dialog.findViewById<View>(detail.resources.getIdentifier("btnConfirm", "id", detail.packageName)).performClick()
        idle()
        assertTrue(detail.isFinishing)
        assertEquals(listOf(shot.uri), allowDelete(page))
        assertTrue(PhotoQueryHelper.failedPaths.isEmpty())
        assertFalse(File(shot.path).exists())
        assertEquals(View.VISIBLE, view.binding.emptyLayout.emptyContainer.visibility)
    }

    @Test
    fun similarPhotosPageTakesLateGroupsSelectsAllAndSortsBySize() {
        val main = startMain()
        val small = mutableListOf(media(51, 10), media(52, 10), media(53, 10)).also { app.media.query.MediaUtils.selectBestInGroup(it) }
        val large = mutableListOf(media(54, 100), media(55, 100)).also { app.media.query.MediaUtils.selectBestInGroup(it) }
        PhotoQueryHelper.pendingVideos.clear()
        PhotoQueryHelper.pendingVideos.add(small)
        EventBus.getDefault().post(MediaRefreshEvent(1))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_similar_pic).getMClickView().performClick()
        idle()
        val view = follow(main, AlbumSimilarActivity::class.java).getActivityView() as AlbumSimilarView
        // A group the scan finds while the page is open joins it.
        PhotoQueryHelper.pendingVideos.add(large)
        EventBus.getDefault().post(MediaRefreshEvent(1))
        idle()
        assertEquals(listOf(small, large), view.adapter.getData())
        assertEquals(View.VISIBLE, view.binding.cardDelView.visibility)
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
        dialog.binding.recycleList.getChildAt(2).performClick()
        dialog.binding.tvSortOk.performClick()
        idle()
        assertEquals(listOf(large, small), view.adapter.getData())
    }

    @Test
    fun duplicateSortOldestFirstThenDeniedSystemDeleteKeepsEverything() {
        val main = startMain()
        MediaStoreFixture.install(File(main.filesDir, "media"))
        val older = rows(main, "IMG_20250501_%")
        val newer = rows(main, "IMG_20250502_%")
        PhotoQueryHelper.pendingPhotos.add(newer)
        PhotoQueryHelper.pendingPhotos.add(older)
        EventBus.getDefault().post(MediaRefreshEvent(0))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_same_pic).getMClickView().performClick()
        idle()
        val page = follow(main, AlbumRepeatActivity::class.java)
        val view = page.getActivityView() as AlbumRepeatView
        fun shown() = view.adapter.groups.map { it.mediaInfos[0].id }
        assertEquals(listOf(newer[0].id, older[0].id), shown())
        view.getViewBinding().recyclerView.getChildAt(0).findViewById<View>(R.id.tvTopSort).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as app.dialogs.SortDialog
        dialog.binding.recycleList.getChildAt(1).performClick()
        dialog.binding.tvSortOk.performClick()
        idle()
        assertEquals(listOf(older[0].id, newer[0].id), shown())
        // The system's delete request refused: nothing leaves the page or the store.
        asVip {
            view.getViewBinding().flDelContainer.performClick()
            idle()
            ShadowDialog.getLatestDialog().findViewById<View>(page.resources.getIdentifier("btnConfirm", "id", page.packageName)).performClick()
            idle()
            val request = shadowOf(page).lastIntentSenderRequest
            page.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_CANCELED, null)
            idle()
        }
        assertEquals(listOf(2, 2), view.adapter.groups.map { it.mediaInfos.size })
        assertEquals(listOf(2, 2), PhotoQueryHelper.pendingPhotos.map { it.size })
        assertTrue((older + newer).all { File(it.path).exists() })
    }

    @Test
    fun videosGridShowsTheLargestFirstWithSizesAndOpensTheCompressList() {
        val main = startMain()
        VideoPixelCache.pathList.clear()
        VideoPixelCache.pathList.addAll(listOf(media(61, 2_048), media(62, 3 * 1_048_576), media(63, 1_024)))
        EventBus.getDefault().post(MediaRefreshEvent(6))
        idle()
        main.findViewById<HomeGalleryGroupView>(R.id.group_video).getMClickView().performClick()
        idle()
        val page = follow(main, AlbumSynthesizeActivity::class.java)
        val view = page.getActivityView() as AlbumSynthesizeView
        assertEquals(listOf(62L, 61L, 63L), view.adapter.items.map { (it as MediaInfo).id })
        val list = view.binding.recyclerView
        assertEquals(listOf("3 MB", "2 KB", "1 KB"), (1..3).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvRamSize).text.toString() })
        list.getChildAt(0).findViewById<View>(R.id.includeTopCompress).performClick()
        val compress = shadowOf(page).nextStartedActivity
        assertEquals("com.zalneren.cleanup.business.compress.CompressListActivity", compress.component!!.className)
        assertTrue(compress.getBooleanExtra("key_is_need_selected_video_tab", false))
    }
}
