/*
 * Drives the duplicate photos page in Robolectric: each test fills PhotoQueryHelper.pendingPhotos
 * with groups of copies before openPage, then taps through the page and checks the adapter's
 * groups, PhotoQueryHelper's shared lists and the files on disk. A delete has to pass the VIP gate
 * (asVip), then a confirm dialog, then the system's delete request, which allowDelete grants or a
 * RESULT_CANCELED dispatch refuses. The last test follows the started MediaDetailActivity and
 * checks that its pager, thumbnail strip and selector act on the same list the page shows.
 */
package com.zalneren.cleanup.photo

import android.app.Activity
import android.view.View
import app.media.query.PhotoQueryHelper
import com.ixrivia.pay.ui.AliPayActivity
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.main.MainActivity
import com.zalneren.cleanup.business.repeat.AlbumRepeatActivity
import com.zalneren.cleanup.business.repeat.AlbumRepeatView
import com.zalneren.cleanup.host.MediaStoreFixture
import com.zalneren.cleanup.idle
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The duplicate photos page and the detail pager it opens. */
@RunWith(RobolectricTestRunner::class)
class DuplicatePageTest : AlbumPageTest() {

    @Test
    fun duplicatePageKeepsTheFirstOfEachGroupAndDeleteAsksForVip() {
        val main = startMain()
        // The scan's result (filled as the scan would): two groups of byte-identical photos.
        PhotoQueryHelper.pendingPhotos.add(mutableListOf(media(1, 100), media(2, 100), media(3, 100)))
        // The second argument is the size: ids 1 to 3 share 100 and ids 4 and 5 share 50, which
        // makes one group of three and one of two.
        PhotoQueryHelper.pendingPhotos.add(mutableListOf(media(4, 50), media(5, 50)))
        val (page, view) = openPage(main)
        // The first open shows the page's guide until its button is tapped.
        val guide = view.getViewBinding().includeGuide.guideContainer
        assertEquals(View.VISIBLE, guide.visibility)
        view.getViewBinding().includeGuide.tvGoNextStep.performClick()
        idle()
        assertEquals(View.GONE, guide.visibility)
        // The checked flags are flattened in group order. Each group's first photo is the one kept
        // and starts unchecked, and the rest start checked, so [1,2,3] gives false,true,true and
        // [4,5] gives false,true.
        assertEquals(listOf(false, true, true, false, true), view.adapter.groups.flatMap { g -> g.mediaInfos.map { it.checked } })
        assertEquals(View.VISIBLE, view.getViewBinding().cardDelView.visibility)
        view.getViewBinding().flDelContainer.performClick()
        idle()
        // Without VIP, the delete tap starts the payment activity, not the confirm dialog.
        assertEquals(AliPayActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun vipDeleteConfirmedRemovesTheCheckedCopiesFromMediaStoreAndStore() {
        val main = startMain()
        // The photos arrive after the start's scan, whose store the test fills itself below.
        MediaStoreFixture.install(File(main.filesDir, "media"))
        // pair is read back from the fixture's rows by name pattern, and the test uses it as two
        // copies: index 0 is kept and index 1 is deleted.
        val pair = rows(main, "IMG_20250501_%")
        // Clearing first drops whatever groups the start left, so the page shows only this pair.
        PhotoQueryHelper.pendingPhotos.clear()
        PhotoQueryHelper.pendingPhotos.add(pair)
        asVip {
            val (page, view) = openPage(main)
            view.getViewBinding().flDelContainer.performClick()
            idle()
            // As VIP, the tap starts no activity and the confirm dialog appears in its place.
            assertNull(shadowOf(page).nextStartedActivity)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
            idle()
            // The system asks the user; on "allow" it deletes the rows and answers RESULT_OK.
            assertEquals(listOf(pair[1].uri), allowDelete(page))
            // A group left with only its kept photo is dissolved, so no group remains in
            // pendingPhotos.
            assertTrue(PhotoQueryHelper.pendingPhotos.isEmpty())
            // The kept photo of the dissolved group joins the other photos; the deleted copy does not.
            assertEquals(listOf(pair[0].id), PhotoQueryHelper.similarGroups.map { it.id })
            assertTrue(view.adapter.groups.isEmpty())
            assertEquals(View.VISIBLE, view.getViewBinding().includeEmpty.clEmptyContainer.visibility)
            assertFalse(File(pair[1].path).exists())
            assertTrue(File(pair[0].path).exists())
        }
    }

    @Test
    fun duplicateSortOldestFirstThenDeniedSystemDeleteKeepsEverything() {
        val main = startMain()
        MediaStoreFixture.install(File(main.filesDir, "media"))
        val older = rows(main, "IMG_20250501_%")
        val newer = rows(main, "IMG_20250502_%")
        // The newer group is added first, and the default order below shows that group first.
        PhotoQueryHelper.pendingPhotos.add(newer)
        PhotoQueryHelper.pendingPhotos.add(older)
        val (page, view) = openPage(main)
        // Each group is identified by its first photo's id.
        fun shown() = view.adapter.groups.map { it.mediaInfos[0].id }
        assertEquals(listOf(newer[0].id, older[0].id), shown())
        // Child 0 of the list is the header, which holds the sort button.
        view.getViewBinding().recyclerView.getChildAt(0).findViewById<View>(R.id.tvTopSort).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as app.dialogs.SortDialog
        // Per the assert that follows, option index 1 in the sort list orders oldest first.
        dialog.binding.recycleList.getChildAt(1).performClick()
        dialog.binding.tvSortOk.performClick()
        idle()
        assertEquals(listOf(older[0].id, newer[0].id), shown())
        // The system's delete request refused: nothing leaves the page or the store.
        asVip {
            view.getViewBinding().flDelContainer.performClick()
            idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
            idle()
            // The confirmed delete went out as an IntentSender request. Dispatching
            // RESULT_CANCELED under its request code stands for the user refusing.
            val request = shadowOf(page).lastIntentSenderRequest
            page.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_CANCELED, null)
            idle()
        }
        // Both groups keep both photos, on the page and in the store.
        assertEquals(listOf(2, 2), view.adapter.groups.map { it.mediaInfos.size })
        assertEquals(listOf(2, 2), PhotoQueryHelper.pendingPhotos.map { it.size })
        assertTrue((older + newer).all { File(it.path).exists() })
    }

    @Test
    fun duplicateItemOpensTheImagePagerWhoseSelectorChecksTheItem() {
        val main = startMain()
        PhotoQueryHelper.pendingPhotos.add(mutableListOf(media(1, 100), media(2, 100), media(3, 100)))
        val (page, view) = openPage(main)
        // Adapter position 1 is the first group, because position 0 is the header.
        val group = view.getViewBinding().recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        (group.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.childRv)).getChildAt(1).performClick()
        val detail = follow(page, com.zalneren.cleanup.business.detail.MediaDetailActivity::class.java)
        assertEquals(1, detail.intent.getIntExtra("EXTRA_CATEGORY", -1))
        val pager = detail.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        // The pager opens on the tapped photo, index 1 of the group's three.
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
        // Of copies 2 and 3, only copy 3 is still checked, so the count text is formatted with
        // "1".
        assertEquals(page.getString(R.string.str_del_repeat_album_text, "1"), view.getViewBinding().tvDelCount.text.toString())
    }

    /** The duplicate group on the home tab opens the page once the scan has ended. */
    private fun openPage(main: MainActivity): Pair<AlbumRepeatActivity, AlbumRepeatView> {
        // The duplicate group sits on home tab 0.
        val page = openFromHome(main, 0, R.id.group_same_pic, AlbumRepeatActivity::class.java)
        return page to page.getActivityView() as AlbumRepeatView
    }
}
