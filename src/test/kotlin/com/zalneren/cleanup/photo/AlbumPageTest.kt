/*
 * Base for album page tests. setUp installs hosts without media and empties the static lists that
 * PhotoQueryHelper and VideoPixelCache keep between tests. startMain and follow build each next
 * activity from the intent its predecessor started, and openFromHome posts a scan-end event and
 * clicks a home group. rows reads made photos back from MediaStore, while asVip and allowDelete
 * answer the pay host and the system's delete request.
 */
package com.zalneren.cleanup.photo

import android.app.Activity
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.media.query.PhotoQueryHelper
import app.media.query.VideoPixelCache
import app.prefs.PreferenceStore
import com.ixrivia.pay.PayHelper
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaInfo
import com.tools.pay.PaySdk
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.startApp
import com.zalneren.cleanup.widget.HomeGalleryGroupView
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender

/**
 * Album clean-up pages reached from the home tab's groups once the scan has filled its store: the
 * start from the launcher, the scan's lists emptied, made media, the VIP user and the system's
 * delete request the tests answer.
 */
abstract class AlbumPageTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        // These lists are static, so without clearing them one test's scan results would show up
        // in the next.
        listOf(PhotoQueryHelper.pendingPhotos, PhotoQueryHelper.pendingVideos, PhotoQueryHelper.similarGroups,
            PhotoQueryHelper.failedPaths, PhotoQueryHelper.deletedPaths, VideoPixelCache.pixelArrays, VideoPixelCache.pathList)
            .forEach { it.clear() }
    }

    @After
    fun tearDown() = Hosts.settle()

    /**
     * The id sets the path, name and addDate, so distinct ids give distinct files, and each
     * addDate lies one above the previous id's.
     */
    protected fun media(id: Long, size: Long): MediaInfo = ImageMedia().apply {
        this.id = id; path = "/sdcard/DCIM/Camera/IMG_$id.jpg"; displayName = "IMG_$id.jpg"; this.size = size
        mimeType = "image/jpeg"; addDate = 1_746_000_000L + id
    }

    /** From the launcher: privacy consent agreed, the paywall passed by, the main screen's home tab. */
    protected fun startMain(): MainActivity {
        // The flag is reset so every start is a first run, whatever an earlier test left in the
        // store.
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
        val splash = startApp()
        // One started intent is discarded first, so the next one, which follow reads, must be the
        // main screen's.
        shadowOf(splash).nextStartedActivity
        return follow(splash, MainActivity::class.java)
    }

    protected fun <T : android.app.Activity> follow(from: android.app.Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // After setup, idle() lets posted work finish before the caller looks at the page.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The scan posts its end [event]; the home tab's [group] then opens its page. */
    protected fun <T : Activity> openFromHome(main: MainActivity, event: Int, group: Int, type: Class<T>): T {
        EventBus.getDefault().post(MediaRefreshEvent(event))
        idle()
        // getMClickView is the group's clickable part; its click starts the page that follow then
        // builds.
        main.findViewById<HomeGalleryGroupView>(group).getMClickView().performClick()
        idle()
        return follow(main, type)
    }

    /** The made photos whose names match, as the scan would list them. */
    protected fun rows(activity: Activity, like: String): MutableList<MediaInfo> {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return activity.contentResolver.query(images, arrayOf("_id", "_data", "_size"), "_display_name LIKE ?", arrayOf(like), "_id")!!.use {
            // The sequence ends at the first null, which moveToNext returning false gives; each
            // row becomes an ImageMedia with the store's path and a content uri built from its id,
            // in _id order.
            generateSequence { if (it.moveToNext()) media(it.getLong(0), it.getLong(2)).apply { path = it.getString(1); uri = ContentUris.withAppendedId(images, id) } else null }.toMutableList()
        }
    }

    /** The user made VIP by the test's own call on the billing stand-in, for the length of [block]. */
    protected fun asVip(block: () -> Unit) {
        // The user is queried first to learn its id, then again after markVip so the app's cached
        // user carries the VIP state.
        val user = runBlocking { PayHelper.queryUser() }!!
        Hosts.pay.markVip(user.id)
        runBlocking { PayHelper.queryUser() }
        try {
            block()
        } finally {
            // finally clears VIP even when block throws, and the second query refreshes the cache,
            // so later code sees a non-VIP user.
            runBlocking { PaySdk.clearVip(); PayHelper.queryUser() }
        }
    }

    /** Answers the system's delete request as the user allowing it would; returns the uris asked for. */
    protected fun allowDelete(page: Activity): List<Uri> {
        val request = shadowOf(page).lastIntentSenderRequest
        // The uris come from the "uris" extra of the pending intent behind the delete request.
        val asked = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent.getParcelableArrayListExtra<Uri>("uris")!!
        asked.forEach { page.contentResolver.delete(it, null, null) }
        (page as androidx.activity.ComponentActivity).activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        idle()
        return asked
    }
}
