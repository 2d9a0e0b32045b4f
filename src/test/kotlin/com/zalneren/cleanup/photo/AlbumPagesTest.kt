package com.zalneren.cleanup.photo

import android.os.Looper
import android.view.View
import app.media.query.PhotoQueryHelper
import app.prefs.PreferenceStore
import com.zalneren.cleanup.business.splash.SplashActivity
import com.media.picker.bean.MediaInfo
import com.ixrivia.pay.ui.AliPayActivity
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.repeat.AlbumRepeatActivity
import com.zalneren.cleanup.business.repeat.AlbumRepeatView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.greenrobot.eventbus.EventBus
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import com.zalneren.cleanup.widget.HomeGalleryGroupView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Album clean-up pages reached from the home tab's groups once the scan has filled its store. */
@RunWith(RobolectricTestRunner::class)
class AlbumPagesTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        PhotoQueryHelper.pendingPhotos.clear()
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
}
