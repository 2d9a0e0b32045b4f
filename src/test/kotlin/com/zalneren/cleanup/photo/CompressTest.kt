/*
 * Drives compression end to end on a MediaStore fixture whose folder serves as shared storage,
 * with media made by running ffmpeg on the test machine. setUp points storage at the fixture,
 * resets the scan flags and static lists, grants all-files access and subscribes to EventBus so
 * onRefresh records each scan-end type. startMain waits for those types and the compress manager's
 * load, follow builds each next page from its predecessor's started intent, and compress picks a
 * level and waits for the result page. Tests cover the list, a level's estimate and output,
 * deletes through the system request, sorting, the empty case and an unscanned start.
 */
package com.zalneren.cleanup.photo

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.compress.CompressLevel
import app.compress.CompressSelectViewModel
import app.compress.MediaType2
import app.compress2.CompressAdapter
import app.dialogs.SortDialog
import app.media.query.CompressMediaManager
import app.media.query.MediaLoader
import app.media.query.PhotoQueryHelper
import app.media.query.VideoPixelCache
import app.prefs.PreferenceStore
import app.util3.MediaUtils
import com.google.android.material.tabs.TabLayout
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.compress.CompressActivity
import com.zalneren.cleanup.business.compress.CompressListActivity
import com.zalneren.cleanup.business.compress.CompressListActivityView
import com.zalneren.cleanup.business.compress.CompressResultActivity
import com.zalneren.cleanup.business.compress.CompressResultView
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeActivity
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeDetailActivity
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeDetailView
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import com.zalneren.cleanup.host.MediaStoreFixture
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
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** Compression: the compress list, one item's level choice, the ffmpeg run and its result; the single media detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompressTest {

    /**
     * Set up in setUp; addImage and addVideo register the made files here so the scan finds them.
     */
    private lateinit var store: MediaStoreFixture
    private lateinit var volume: File
    /**
     * onRefresh runs on whichever thread posts, which can be the scan's own, while the test thread
     * polls this set, hence the synchronized set.
     */
    private val scanEnds = java.util.Collections.synchronizedSet(HashSet<Int>())

    /**
     * Subscribed by the test itself, so every MediaRefreshEvent posted during a test adds its type
     * to scanEnds.
     */
    @Subscribe
    fun onRefresh(event: MediaRefreshEvent) {
        scanEnds += event.type
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Hosts.install(app, media = false)
        // The fixture's folder is the device's shared storage, so what the app writes to DCIM is what the gallery serves.
        volume = File(app.filesDir, "volume")
        store = MediaStoreFixture.install(volume, samples = false)
        ShadowEnvironment.setExternalStorageDirectory(volume.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(volume.toPath())
        // Both loaded flags are reset so the start scans again rather than reusing an earlier
        // test's results; the last test relies on MediaLoader.loaded starting false.
        MediaLoader.loaded = false
        CompressMediaManager.loaded = false
        listOf(PhotoQueryHelper.pendingPhotos, PhotoQueryHelper.pendingVideos, VideoPixelCache.pixelArrays).forEach { it.clear() }
        listOf(PhotoQueryHelper.similarGroups, PhotoQueryHelper.failedPaths, VideoPixelCache.pathList).forEach { it.clear() }
        // All-files access is allowed so the start can scan; the last test overrides this with
        // MODE_ERRORED.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Registered only after everything is reset, and unregistered in tearDown, since EventBus
        // would otherwise keep this instance and feed it later tests' events.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        Hosts.settle()
        EventBus.getDefault().unregister(this)
        // The next test's application starts before its hosts: keep it a first run.
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
    }

    /**
     * -y overwrites an existing file and -loglevel error limits output to errors; inheritIO passes
     * that output to the test's console, and exit code 0 is asserted so a failed run fails the
     * test at once.
     */
    private fun ffmpeg(vararg args: String) =
        assertEquals(0, ProcessBuilder(listOf("/usr/bin/ffmpeg", "-y", "-loglevel", "error") + args).inheritIO().start().waitFor())

    /** A camera photo of noise, stored at the best JPEG quality: large for its pixels. */
    private fun bigPhoto(name: String = "IMG_20250601_100000.jpg", width: Int = 800, height: Int = 600): File {
        // The file goes under the fixture's DCIM/Camera, creating folders as needed, and is then
        // registered in the store with its pixel size.
        val file = File(volume, "DCIM/Camera/$name").apply { parentFile!!.mkdirs() }
        // geq fills luma with random values and both chroma planes with 128, a grey noise that
        // JPEG can hardly shrink; one frame is written at -q:v 1, the best quality.
        ffmpeg("-f", "lavfi", "-i", "nullsrc=s=${width}x$height,geq=random(1)*255:128:128", "-frames:v", "1", "-q:v", "1", file.path)
        store.addImage(file, width, height, "image/jpeg")
        return file
    }

    /** A one-second 640x480 video of noise at a high bitrate. */
    private fun bigVideo(): File {
        val file = File(volume, "DCIM/Camera/VID_20250602_100000.mp4").apply { parentFile!!.mkdirs() }
        // r=10 and d=1 give ten frames; libx264 with the fixed quantizer 12 keeps much of the
        // noise, so the bitrate is high, and yuv420p is the common pixel format.
        ffmpeg("-f", "lavfi", "-i", "nullsrc=s=640x480:r=10:d=1,geq=random(1)*255:128:128", "-c:v", "libx264", "-qp", "12",
            "-pix_fmt", "yuv420p", file.path)
        // Registered as 640 by 480 with a duration of 1000 ms, matching the one-second run above.
        store.addVideo(file, 640, 480, 1000)
        return file
    }

    /** From the launcher with storage access given: consent agreed, the main screen, the start's scan done. */
    private fun startMain(scanned: Boolean = true): MainActivity {
        // When scanned, this waits for the compress manager's loaded flag and for scan-end types
        // 7, 9, 11 and 13, polling every 50 ms.
        val main = startedMain(startApp(1)).get()
        if (scanned) assertTrue("timed out", waitFor(1200, sleepMillis = 50) { CompressMediaManager.loaded && scanEnds.containsAll(listOf(7, 9, 11, 13)) })
        // Intents started during the start are cleared, so follow's nextStartedActivity returns
        // only what the test's own clicks start.
        shadowOf(main).clearNextStartedActivities()
        return main
    }

    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // idle(1) lets the page's posted work run before the test reads it.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(1) }
    }

    /**
     * Looks up the row with that display name in the given table and returns its _data file, or
     * null when none matches; use closes the cursor.
     */
    private fun inGallery(table: Uri, name: String): File? =
        RuntimeEnvironment.getApplication().contentResolver.query(table, arrayOf("_data"), "_display_name = ?", arrayOf(name), null)!!
            .use { if (it.moveToFirst()) File(it.getString(0)) else null }

    /** Runs the compress page's level and start, then waits for the result page's ffmpeg run. */
    private fun compress(page: CompressActivity, level: Int): CompressResultView {
        // level is the view id of a level button, clicked before the start button.
        page.findViewById<View>(level).performClick()
        page.findViewById<View>(R.id.compress).performClick()
        // Starting finishes the compress page, and the result page is started from it.
        assertTrue(page.isFinishing)
        val result = follow(page, CompressResultActivity::class.java)
        val view = result.getActivityView() as CompressResultView
        // Both the view's completion flag and the visible completion box must hold; the ffmpeg run
        // happens off the test thread, so they are polled.
        assertTrue("timed out", waitFor(1200, sleepMillis = 50) { view.isCompleted && result.findViewById<View>(R.id.complete_box).visibility == View.VISIBLE })
        return view
    }

    @Test
    fun compressListFromToolsTabCompressesAPhotoIntoTheGallery() {
        val photo = bigPhoto()
        val main = startMain()
        // After the scan only the big photo is compressible, so the list below holds just it.
        assertEquals(listOf(photo.path), CompressMediaManager.compressibleImages.map { it.path })
        // Tab 3 is the tools tab, whose compress button starts the list.
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        idle(1)
        main.findViewById<View>(com.pellenor.manager.charging.R.id.draleDexCompressBtn).performClick()
        idle(1)
        val list = follow(main, CompressListActivity::class.java)
        val size = photo.length()
        val bar = (list.getActivityView() as CompressListActivityView).binding
        assertEquals(MediaUtils.formatFileSize(size), bar.tvTotalSize.text.toString())
        // The save estimate is half the total: a 400,000-byte photo shows 200,000 bytes to save.
        assertEquals(list.getString(R.string.str_save_size, MediaUtils.formatFileSize(size / 2)), bar.tvSaveSize.text.toString())
        val grid = bar.pager.findViewById<RecyclerView>(R.id.compressFragmentRv)
        assertEquals(1, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = follow(list, CompressActivity::class.java)
        // The compress page starts at MIDDLE before any level is chosen.
        assertEquals(CompressLevel.MIDDLE, (page.getActivityView()!!.viewModel<CompressSelectViewModel>())!!.compressLevel)

        page.findViewById<View>(R.id.level_low).performClick()
        // Low level: about a fifth of the photo is left, four fifths saved.
        assertEquals(MediaUtils.formatFileSize(size * 2 / 10), page.findViewById<TextView>(R.id.dst_memory_size).text.toString())
        assertEquals(MediaUtils.formatFileSize(size * 8 / 10), page.findViewById<TextView>(R.id.diff_memory_size).text.toString())
        // compress clicks the low button again, which keeps the level already chosen.
        val view = compress(page, R.id.level_low)
        val output = view.outputFile!!
        // The output must exist, be non-empty and be smaller than the original, which the range 1
        // until size states.
        assertTrue(output.path, output.exists() && output.length() in 1 until size)
        // The output must be registered in the images table under its own name and point at the
        // same file.
        assertEquals(output.absoluteFile, inGallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, output.name)?.absoluteFile)
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + "/znxcgj", output.parent)
        assertEquals(MediaUtils.formatFileSize(size), view.binding!!.original.text.toString())
        assertEquals(MediaUtils.formatFileSize(output.length()), view.binding!!.current.text.toString())

        // Delete the original: the list behind asks the system, which deletes it on "allow".
        view.getActivity().findViewById<View>(R.id.delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idle(1)
        // Confirming closes the result page; the system delete request comes from the list behind
        // it, so it is read from list.
        assertTrue(view.getActivity().isFinishing)
        val request = shadowOf(list).lastIntentSenderRequest
        val asked = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent.getParcelableArrayListExtra<Uri>("uris")!!
        // Deleting the asked rows and then dispatching RESULT_OK is what allowing it does; the
        // rows must be gone before the list handles the result.
        asked.forEach { list.contentResolver.delete(it, null, null) }
        list.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        idle(1)
        // Only the original goes: the compressed copy stays, while the grid, the manager's list
        // and the total all empty.
        assertFalse(photo.exists())
        assertTrue(output.exists())
        assertEquals(0, grid.adapter!!.itemCount)
        assertTrue(CompressMediaManager.compressibleImages.isEmpty())
        assertEquals(MediaUtils.formatFileSize(0), bar.tvTotalSize.text.toString())
    }

    @Test
    fun videoDetailFromTheVideoGridCompressesTheVideoIntoTheGallery() {
        val video = bigVideo()
        val main = startMain()
        // The scan puts the video both in VideoPixelCache's path list and among the compressible
        // videos.
        assertEquals(listOf(video.path), VideoPixelCache.pathList.map { it.path })
        assertEquals(listOf(video.path), CompressMediaManager.compressibleVideos.map { it.path })
        main.findViewById<HomeGalleryGroupView>(R.id.group_video).getMClickView().performClick()
        idle(1)
        val grid = follow(main, AlbumSynthesizeActivity::class.java)
        // The grid's compress entry opens the compress list on its video tab.
        grid.findViewById<View>(R.id.includeTopCompress).performClick()
        // The compress entry's intent is taken off the queue without building it, so the next
        // follow reads the detail page's intent.
        val toList = shadowOf(grid).nextStartedActivity
        assertEquals(CompressListActivity::class.java.name, toList.component!!.className)
        assertTrue(toList.getBooleanExtra("key_is_need_selected_video_tab", false))
        val items = grid.findViewById<RecyclerView>(R.id.recyclerView)
        // The last adapter position is clicked; the detail it opens shows the video, as the player
        // and size asserted below confirm.
        items.findViewHolderForAdapterPosition(items.adapter!!.itemCount - 1)!!.itemView.performClick()
        val detail = follow(grid, AlbumSynthesizeDetailActivity::class.java)
        val binding = (detail.getActivityView() as AlbumSynthesizeDetailView).binding
        assertEquals(View.VISIBLE, binding.playerView.visibility)
        assertEquals(View.VISIBLE, binding.synthesizeDetailCompress.visibility)
        assertEquals(MediaUtils.formatFileSize(video.length()), binding.countText.text.toString())
        binding.synthesizeDetailCompress.performClick()
        // Choosing compress finishes the detail and starts the compress page for the video.
        assertTrue(detail.isFinishing)
        val page = follow(detail, CompressActivity::class.java)
        assertEquals(MediaType2.VIDEO, page.getActivityView().viewModel<CompressSelectViewModel>()!!.mediaType)

        val output = compress(page, R.id.level_middle).outputFile!!
        assertTrue(output.path, output.exists() && output.length() in 1 until video.length())
        assertEquals(output.absoluteFile, inGallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, output.name)?.absoluteFile)
        // The source video is left in place; only the photo test deletes its original, through the
        // system request.
        assertTrue(video.exists())
    }

    @Test
    fun backLeavesTheVideoCompressPage() {
        val app = RuntimeEnvironment.getApplication()
        // Built by hand with no file written at its path: this test needs neither a scan nor a
        // real video.
        val video = com.media.picker.bean.VideoMedia().apply { id = 1; path = File(volume, "DCIM/Camera/VID_1.mp4").path; uri = Uri.fromFile(File(path)) }
        // Started with the application as context, so the intent is read from the application's
        // started activities.
        CompressActivity.start(app, video, MediaType2.VIDEO)
        val page = Robolectric.buildActivity(CompressActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also { idle(1) }
        // The video area folded to its 16:9 height, as its collapse leaves it: back leaves the page.
        val view = page.getActivityView() as com.zalneren.cleanup.business.compress.CompressVideoView
        // The area's height is set straight to collapsedHeight, and idle lets layout take it
        // before back is pressed.
        view.binding!!.videoArea.layoutParams = view.binding!!.videoArea.layoutParams.apply { height = view.collapsedHeight }
        idle(1)
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun photoDetailDeleteAsksTheGridToDeleteIt() {
        val photo = bigPhoto()
        val main = startMain()
        // The big photo is reached through the group_other entry of the home tab.
        main.findViewById<HomeGalleryGroupView>(R.id.group_other).getMClickView().performClick()
        idle(1)
        val grid = follow(main, AlbumSynthesizeActivity::class.java)
        val items = grid.findViewById<RecyclerView>(R.id.recyclerView)
        items.findViewHolderForAdapterPosition(items.adapter!!.itemCount - 1)!!.itemView.performClick()
        val detail = follow(grid, AlbumSynthesizeDetailActivity::class.java)
        val binding = (detail.getActivityView() as AlbumSynthesizeDetailView).binding
        assertEquals(View.VISIBLE, binding.previewViewPager.visibility)
        assertEquals(1, binding.previewViewPager.adapter!!.itemCount)
        // The page paints the photo: Glide's MediaStore thumbnail query finds none and the file is read.
        waitFor(10) { ((binding.previewViewPager.getChildAt(0) as RecyclerView).getChildAt(0) as? ImageView)?.drawable != null }
        binding.synthesizeDetailDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idle(1)
        assertTrue(detail.isFinishing)
        val request = shadowOf(grid).lastIntentSenderRequest
        val asked = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent.getParcelableArrayListExtra<Uri>("uris")!!
        // Each asked uri is queried back by the photo's name; the list must be exactly the photo's
        // name, so the request targets this photo and nothing else.
        assertEquals(listOf(photo.name), asked.map { uri -> inGallery(uri, photo.name)?.name })
    }

    @Test
    fun smallPhotosAndLowBitrateVideosAreNotOffered() {
        // The sample library: 96-pixel photos and a 64-pixel video.
        store.addSamples()
        val main = startMain()
        // Nothing is compressible: the samples' sizes fall below what the manager offers.
        assertTrue(CompressMediaManager.compressibleImages.isEmpty() && CompressMediaManager.compressibleVideos.isEmpty())
        // Posting the integer 16 makes the main screen start the compress list, as follow asserts.
        EventBus.getDefault().post(16)
        idle(1)
        val list = follow(main, CompressListActivity::class.java)
        val bar = (list.getActivityView() as CompressListActivityView).binding
        // Each tab is selected in turn; the pager page at its current item must show an empty grid
        // and the empty view.
        for (tab in listOf(R.id.compressActivityTvImg, R.id.compressActivityTvVideo)) {
            list.findViewById<View>(tab).performClick()
            idle(1)
            // The pager's first child is its inner RecyclerView, so the visible page is that
            // list's holder at currentItem.
            val page = (bar.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(bar.pager.currentItem)!!.itemView
            assertEquals(0, page.findViewById<RecyclerView>(R.id.compressFragmentRv).adapter!!.itemCount)
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.compressListEmpty).visibility)
        }
        // The video tab, selected last, is page 1.
        assertEquals(1, bar.pager.currentItem)
        assertEquals(MediaUtils.formatFileSize(0), bar.tvTotalSize.text.toString())
    }

    @Test
    fun hdVideoIsJudgedByTheHdBitrate() {
        // 1280x720 at 2000 kbps: above what a 720p video needs, below the 1080p need.
        val video = com.media.picker.bean.VideoMedia().apply { width = 1280; height = 720; duration = 10_000; size = 2_560_000 }
        // 2,560,000 bytes over 10,000 ms is 256,000 bytes or 2,048,000 bits a second, 2000 kbps at
        // 1024 bits a kilobit.
        assertTrue(CompressMediaManager.isCompressible(video))
    }

    @Test
    fun listSortsBySizeEitherWayAndTotalsEachTab() {
        val small = bigPhoto()
        // At 1000 by 750 the second noise photo has more pixels, so its file is the larger one.
        val large = bigPhoto("IMG_20250603_100000.jpg", 1000, 750)
        val video = bigVideo()
        val main = startMain()
        EventBus.getDefault().post(16)
        idle(1)
        val list = follow(main, CompressListActivity::class.java)
        val bar = (list.getActivityView() as CompressListActivityView).binding
        val grid = bar.pager.findViewById<RecyclerView>(R.id.compressFragmentRv)
        fun shown() = (grid.adapter as CompressAdapter).items.map { File(it.path).name }
        // The default order puts the larger photo first, and the total covers both photos.
        assertEquals(listOf(large.name, small.name), shown())
        assertEquals(MediaUtils.formatFileSize(small.length() + large.length()), bar.tvTotalSize.text.toString())
        bar.compressTopTvSort.performClick()
        idle(1)
        val dialog = ShadowDialog.getLatestDialog() as SortDialog
        // Four sort items, the first selected by default, matching the order just seen.
        assertEquals(listOf(true, false, false, false), dialog.sortItems.map { it.selected })
        // Choosing item 1 and confirming puts the smaller photo first, and tvSort shows that
        // item's sortInfo.
        dialog.binding.recycleList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.binding.tvSortOk.performClick()
        idle(1)
        assertEquals(listOf(small.name, large.name), shown())
        assertEquals(dialog.sortItems[1].sortInfo, bar.tvSort.text.toString())
        // The video tab shows its own list and total.
        list.findViewById<View>(R.id.compressActivityTvVideo).performClick()
        idle(1)
        val page = (bar.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(listOf(video.name), (page.findViewById<RecyclerView>(R.id.compressFragmentRv).adapter as CompressAdapter).items.map { File(it.path).name })
        // The total follows the selected tab: only the video's size on the video tab.
        assertEquals(MediaUtils.formatFileSize(video.length()), bar.tvTotalSize.text.toString())
    }

    @Test
    fun listOpenedBeforeAnyScanStartsItAndFillsWhenItEnds() {
        val photo = bigPhoto()
        val app = RuntimeEnvironment.getApplication()
        // All-files access is refused here, so the start does not scan and MediaLoader.loaded
        // stays false until the list opens.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val main = startMain(scanned = false)
        idle(1)
        assertFalse(MediaLoader.loaded)
        EventBus.getDefault().post(16)
        idle(1)
        val list = follow(main, CompressListActivity::class.java)
        // Opening the list starts the scan itself, so the loaded flag is already true when follow
        // returns.
        assertTrue(MediaLoader.loaded)
        assertTrue("timed out", waitFor(1200, sleepMillis = 50) { CompressMediaManager.loaded && scanEnds.containsAll(listOf(7, 9, 11, 13)) })
        val grid = (list.getActivityView() as CompressListActivityView).binding.pager.findViewById<RecyclerView>(R.id.compressFragmentRv)
        // Once the scan ends the list's adapter holds the one photo, without the list being
        // reopened.
        assertEquals(listOf(photo.path), (grid.adapter as CompressAdapter).items.map { it.path })
    }
}
