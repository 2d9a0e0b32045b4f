/*
 * Runs a full junk clean. Real files are written to public storage, then the app goes through the
 * splash consent to the main screen. The last user is made VIP on the backend and the app
 * refreshes the user, after which the traffic tab's clear block opens the clean page. That page
 * scans for .tmp files and removes them on the button press, while a non-.tmp file in the same
 * folder is left alone. Teardown clears VIP for every backend user, refreshes the app's user and
 * resets consent, so later tests start as non-VIP first runs.
 */
package com.zalneren.cleanup.clean

import android.Manifest
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.business.clear.CleanMemoryActivity
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.splash.SplashActivity
import com.ixrivia.pay.PayHelper
import app.prefs.PreferenceStore
import java.io.File
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import com.zalneren.cleanup.R as AppR
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.waitFor

/** Junk clean from the traffic tab's clear block: scan of the public folders for .tmp files, clean, result. */
@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
    }

    @After
    fun tearDown() {
        Hosts.settle()
        Hosts.pay.userIds().forEach { Hosts.pay.clearVip(it) }
        // The app's cached user is refreshed so it matches the backend after VIP has been cleared.
        runBlocking { PayHelper.queryUser() }
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
    }

    private fun publicFile(dir: String, name: String) =
        File(Environment.getExternalStoragePublicDirectory(dir), name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }

    @Test
    fun vipCleanRemovesTheTmpFilesOfThePublicFolders() {
        // The second file sits in a subfolder of Pictures, so the scan has to go below the top
        // level of the public folders.
        val junk = listOf(publicFile(Environment.DIRECTORY_DOWNLOADS, "a.tmp"), publicFile(Environment.DIRECTORY_PICTURES, "deep/b.tmp"))
        // Lies next to a.tmp but does not end in .tmp, so it must survive the clean.
        val kept = publicFile(Environment.DIRECTORY_DOWNLOADS, "keep.txt")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2)
        ShadowDialog.getLatestDialog().findViewById<View>(AppR.id.agree).performClick()
        idle(2)
        // The paywall's intent is the most recent start, so popping it first leaves the main
        // screen's intent for the next call.
        shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle(2)
        // The VIP mark goes to the last user id on the backend, and the query after it lets the
        // app see the VIP status before the clear block is tapped.
        Hosts.pay.markVip(Hosts.pay.userIds().last())
        runBlocking { PayHelper.queryUser() }
        main.findViewById<TabLayout>(AppR.id.tab_layout).getTabAt(1)!!.select()
        idle(2)
        main.findViewById<View>(R.id.clear_block).performClick()
        // A fixed 500 ms gives the tap's start time to be recorded.
        idle(millis = 500)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CleanMemoryActivity::class.java.name, intent.component!!.className)

        // The storage permissions are granted before the clean page is built, so its scan can run
        // as soon as the page is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val clean = Robolectric.buildActivity(CleanMemoryActivity::class.java, intent).setup().get()
        val button = clean.findViewById<TextView>(R.id.button)
        // The button appears only after the scan has finished.
        waitFor(200, 100, 20) { button.visibility == View.VISIBLE }
        assertEquals(clean.getString(R.string.cnllgx_app_str_start_handle), button.text)
        // Confirms the files still exist before the press, so their absence afterwards is caused
        // by the clean.
        assertTrue(junk.all { it.exists() })
        button.performClick()
        val top = clean.findViewById<TextView>(R.id.tv_top)
        // The top text changes to the finish string once the clean is done.
        waitFor(200, 100, 20) { top.text == clean.getString(R.string.cnllgx_app_str_clean_finish) }
        assertEquals(clean.getString(R.string.cnllgx_app_str_clean_finish), top.text)
        assertFalse(junk.any { it.exists() })
        assertTrue(kept.exists())
    }
}
