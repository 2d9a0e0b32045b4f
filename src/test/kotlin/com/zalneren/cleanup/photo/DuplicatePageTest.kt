package com.zalneren.cleanup.photo

import android.app.Activity
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.media.query.PhotoQueryHelper
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.ui.AliPayActivity
import com.tools.pay.PaySdk
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.repeat.AlbumRepeatActivity
import com.zalneren.cleanup.business.repeat.AlbumRepeatView
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import com.zalneren.cleanup.host.MediaStoreFixture
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.widget.HomeGalleryGroupView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowDialog

/** The duplicate photos page and the detail pager it opens. */
@RunWith(RobolectricTestRunner::class)
class DuplicatePageTest : AlbumPageTest() {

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
        // The first open shows the page's guide until its button is tapped.
        val guide = view.getViewBinding().includeGuide.guideContainer
        assertEquals(View.VISIBLE, guide.visibility)
        view.getViewBinding().includeGuide.tvGoNextStep.performClick()
        idle()
        assertEquals(View.GONE, guide.visibility)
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
            // The kept photo of the dissolved group joins the other photos; the deleted copy does not.
            assertEquals(listOf(pair[0].id), PhotoQueryHelper.similarGroups.map { it.id })
            assertTrue(view.adapter.groups.isEmpty())
            assertEquals(View.VISIBLE, view.getViewBinding().includeEmpty.clEmptyContainer.visibility)
            assertFalse(File(pair[1].path).exists())
            assertTrue(File(pair[0].path).exists())
        } finally {
            runBlocking { PaySdk.clearVip(); PayHelper.queryUser() }
        }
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
        // The thumbnail strip under the pager: a tap turns the pager to that photo and back.
        val strip = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        strip.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals(2, pager.currentItem)
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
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
}
