/*
 * Runs the home tab's media scan end to end. It sets all-files access through the AppOpsManager
 * shadow, starts the app from the splash through consent to MainActivity, and waits for the
 * MediaRefreshEvent types the scan posts on EventBus. The test object subscribes itself and
 * collects event types into a set. setUp clears the static scan results in PhotoQueryHelper,
 * VideoPixelCache and MediaLoader.loaded, so each test starts unscanned. The assertions then read
 * those lists, the t_data table and the group views' count texts.
 */
package com.zalneren.cleanup.home

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Process
import android.view.View
import android.widget.TextView
import app.database.AppDatabaseHolder
import app.media.query.MediaLoader
import app.media.query.PhotoQueryHelper
import app.media.query.VideoPixelCache
import com.ixrivia.pay.ui.AliPayActivity
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.host.MediaStoreFixture
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.auth.AuthPermissionActivity
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.splash.SplashActivity
import com.zalneren.cleanup.business.repeat.AlbumRepeatActivity
import app.prefs.MediaTask
import app.prefs.PreferenceStore
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.startApp
import com.zalneren.cleanup.startedMain
import com.zalneren.cleanup.waitFor
import com.zalneren.cleanup.widget.HomeGalleryGroupView
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController

/** Home tab: the background media scan it starts once storage is granted, its groups, the no-permission box. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScanTest {

    /**
     * Synchronized because EventBus calls onRefresh on the thread that posts, while the test
     * thread reads the set inside waitFor. Only types are kept, so repeated events collapse.
     */
    private val events = java.util.Collections.synchronizedSet(HashSet<Int>())

    @Subscribe
    fun onRefresh(event: MediaRefreshEvent) {
        events += event.type
    }

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication())
        // Reset so the same-photo group shows its new flag at the start of each test; the first
        // test clicks it and sets this to true.
        MediaTask.getInstance().putBoolean("repeat_photo_btn_pressed", false)
        // These results are static and outlive a test. Without clearing them, counts from an
        // earlier scan would add to this one.
        MediaLoader.loaded = false
        listOf(PhotoQueryHelper.pendingPhotos, PhotoQueryHelper.pendingVideos, PhotoQueryHelper.similarGroups,
            PhotoQueryHelper.failedPaths, PhotoQueryHelper.deletedPaths, VideoPixelCache.pixelArrays, VideoPixelCache.pathList)
            .forEach { it.clear() }
        // Registered before the app starts, so no event from an early scan is missed.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // The hosts settle while the test is still subscribed; the test unsubscribes only
        // afterwards.
        Hosts.settle()
        EventBus.getDefault().unregister(this)
        // The next test's application starts before its hosts: keep it a first run.
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app op for this app's uid and package. MODE_ALLOWED grants
     * all-files access, and MODE_ERRORED refuses it.
     */
    private fun allFilesAccess(mode: Int) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)
    }

    /** First run: splash, consent agreed, then the main screen it opens. */
    private fun startMain(): ActivityController<MainActivity> = startedMain(startApp(1))

    /**
     * Returns once every listed type has been seen, whatever else arrived. For example, scanned(7,
     * 9) passes with events {7, 9, 11}. idle(1) then lets the UI updates posted after the last
     * event run.
     */
    private fun scanned(vararg ends: Int) {
        waitFor(1200, sleepMillis = 50) { events.containsAll(ends.toList()) }
        idle(1)
    }

    @Test
    fun grantedHomeTabScansAndShowsTheGroups() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        val main = startMain().get()
        scanned(7, 9, 11, 13)
        // Identical pair, similar pair, the screenshot, the distinct photo and the lone video.
        assertEquals(listOf(2), PhotoQueryHelper.pendingPhotos.map { it.size })
        // The video pair forms one group of two. The lone video goes to VideoPixelCache.pathList
        // below.
        assertEquals(listOf(2), PhotoQueryHelper.pendingVideos.map { it.size })
        // With no near match, the single screenshot lands in failedPaths. The last test shows two
        // close screenshots moving into deletedPaths instead.
        assertEquals(listOf("Screenshot_20250503-120000.png"), PhotoQueryHelper.failedPaths.map { it.displayName })
        assertEquals(listOf("IMG_20250504_180000.jpg"), PhotoQueryHelper.similarGroups.map { it.displayName })
        assertEquals(listOf("VID_20250505_080000.mp4"), VideoPixelCache.pathList.map { it.displayName })
        assertTrue(PhotoQueryHelper.deletedPaths.isEmpty() && VideoPixelCache.pixelArrays.isEmpty())
        // The similar-photo stage caches each hashed photo's pixels in t_data: the three that are not duplicates.
        val cached = AppDatabaseHolder.database.openHelper.readableDatabase.query("SELECT p_uri, p_data FROM t_data").use {
            // For each cached row, this keeps the last segment of p_uri and whether the file named
            // by p_data exists.
            generateSequence { if (it.moveToNext()) it.getString(0).substringAfterLast('/') to File(it.getString(1)).exists() else null }.toList()
        }
        // Sorting makes the check independent of the order in which the rows were written.
        assertEquals(listOf("3" to true, "4" to true, "6" to true), cached.sortedBy { it.first })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.normal_box).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.no_permission_box).visibility)
        fun count(id: Int) = main.findViewById<HomeGalleryGroupView>(id).getMTvPicCount().text.toString()
        // The texts follow the order of the id list: same, similar, screenshot, similar
        // screenshot, other, video, similar video.
        assertEquals(listOf("2张", "2张", "1张", "0张", "1张", "1个", "0个"),
            listOf(R.id.group_same_pic, R.id.group_similar_pic, R.id.group_screenshot, R.id.group_similar_screenshot,
                R.id.group_other, R.id.group_video, R.id.group_similar_video).map(::count))
        // Tapping a group opens its page and clears its "new" flag for good.
        val samePic = main.findViewById<HomeGalleryGroupView>(R.id.group_same_pic)
        // Visible because setUp reset repeat_photo_btn_pressed to false.
        assertEquals(View.VISIBLE, samePic.getMTvNewFlag().visibility)
        samePic.getMClickView().performClick()
        assertEquals(AlbumRepeatActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(MediaTask.getInstance().getBoolean("repeat_photo_btn_pressed", false))
    }

    @Test
    fun deniedHomeTabShowsTheAccessBoxThenScansOnceGranted() {
        // Access is refused, so the tab must show the access box and must not scan.
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        val controller = startMain()
        val main = controller.get()
        idle(1)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_permission_box).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.normal_box).visibility)
        // loaded staying false shows no scan ran while access was refused.
        assertFalse(MediaLoader.loaded)
        main.findViewById<View>(R.id.box_one).performClick()
        assertEquals(AuthPermissionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Back from the access page with access given: the home tab starts the scan itself.
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // Pausing and resuming runs the activity's resume path again. With access now allowed, the
        // tab starts the scan itself.
        controller.pause().resume()
        // Only the first two event types are awaited, since only the photo groups are checked
        // afterwards.
        scanned(7, 9)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.normal_box).visibility)
        assertEquals(listOf(2), PhotoQueryHelper.pendingPhotos.map { it.size })
    }

    @Test
    fun vipIconShowsForANonVipUserAndOpensThePaywall() {
        // Access is refused so no scan runs; this test is only about the icon.
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        val main = startMain().get()
        idle(1)
        val vip = main.findViewById<View>(R.id.ic_vip)
        assertEquals(View.VISIBLE, vip.visibility)
        vip.performClick()
        val paywall = shadowOf(main).nextStartedActivity
        assertEquals(AliPayActivity::class.java.name, paywall.component!!.className)
        // The paywall is told it was opened from the home page.
        assertEquals("page_home", paywall.getStringExtra("source"))
    }

    @Test
    fun twoNearlyEqualScreenshotsFormASimilarScreenshotGroup() {
        // The sample library again, in a store this test can add to, plus a touched copy of its screenshot.
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "media")
        // Installs a media store over this folder and returns it, so the test can register more
        // images.
        val store = MediaStoreFixture.install(folder)
        val shot = File(folder, "Pictures/Screenshots/Screenshot_20250503-120000.png")
        // Bitmaps from BitmapFactory are immutable by default. The ARGB_8888 copy is mutable,
        // which setPixel requires.
        val pixels = BitmapFactory.decodeFile(shot.path).copy(Bitmap.Config.ARGB_8888, true)
        // Blackens an 8 by 8 square, 64 pixels in all. The copy then differs from the original but
        // is still expected to group with it.
        for (x in 60..67) for (y in 60..67) pixels.setPixel(x, y, Color.BLACK)
        val second = File(shot.parentFile, "Screenshot_20250503-120005.png")
        // PNG is lossless, so the quality argument of 100 has no effect on the written pixels.
        second.outputStream().use { pixels.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Registers the copy with the fixture's SIDE by SIDE size and an image/png type, next to
        // the original.
        store.addImage(second, MediaStoreFixture.SIDE, MediaStoreFixture.SIDE, "image/png")
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        val main = startMain().get()
        scanned(7, 9, 11, 13)
        // Both screenshots end in one deletedPaths group. The names are sorted so the order in the
        // group does not matter.
        assertEquals(listOf(listOf("Screenshot_20250503-120000.png", "Screenshot_20250503-120005.png")),
            PhotoQueryHelper.deletedPaths.map { group -> group.map { it.displayName }.sorted() })
        assertTrue(PhotoQueryHelper.failedPaths.isEmpty())
        assertEquals("2张", main.findViewById<HomeGalleryGroupView>(R.id.group_similar_screenshot).getMTvPicCount().text.toString())
        // The app started again in the same run scans again, and the group is not counted twice.
        events.clear()
        // Launching the splash again in the same process starts another scan over the same
        // library.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        scanned(7, 9, 11, 13)
        // Still one group: the second scan does not append a copy of the first scan's group.
        assertEquals(1, PhotoQueryHelper.deletedPaths.size)
        assertEquals("2张", main.findViewById<HomeGalleryGroupView>(R.id.group_similar_screenshot).getMTvPicCount().text.toString())
    }
}
