/*
 * Robolectric tests drive the kept-photos screen from the app's first start. Each test seeds kept
 * groups straight into the app database with keep, goes from splash and consent to the Mine tab's
 * row, and then clicks through either the group list or a group's detail pager. Each check covers
 * both the widgets and the rows left in the database. setUp empties the database before every test
 * so the asserted orders and counts depend only on that test's own groups. Deletes started from
 * the list are checked by polling, while the detail's deletes are read at once.
 */
package com.zalneren.cleanup.photo

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.retain.ui.GroupPagerHolder
import app.retain.ui.MediaItemHolder
import app.database.AppDatabaseHolder
import app.prefs.PreferenceStore
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.detail.retain.RetainDetailActivity
import com.zalneren.cleanup.business.retain.RetainActivity
import com.zalneren.cleanup.business.retain.RetainView
import com.zalneren.cleanup.db.entity.SavePicEntity
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.openMineTab
import com.zalneren.cleanup.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Kept photos: the Mine tab's row opens the kept groups; stop keeping some or all; a group's detail. */
@RunWith(RobolectricTestRunner::class)
class RetainTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
        // Every test starts with no kept rows; the empty-state test relies on this, and the list
        // orders asserted below assume only the groups that test keeps.
        AppDatabaseHolder.get().runDeleteQuery()
    }

    @After
    fun tearDown() = Hosts.settle()

    /** Keeps a group as the similar page's "keep all" does: one new group per call. */
    private fun keep(type: Int, vararg ids: Int) = AppDatabaseHolder.get().insertSavePics(ArrayList(ids.map { id ->
        SavePicEntity().apply { uri = "content://media/external/images/media/$id"; size = 1000 + id; this.type = type; time = 1_746_000_000L + id }
    }))

    /**
     * Maps each kept row to the number after the last slash of its uri, sorted, so keep(7, 3, 4,
     * 5) reads back as 3, 4, 5 whatever the storage order.
     */
    private fun kept() = AppDatabaseHolder.get().getSavePics().map { it.uri.substringAfterLast('/').toInt() }.sorted()

    /** Splash, consent, main screen, the Mine tab's kept-photos row. */
    private fun openRetain(): RetainActivity {
        // Resets the consent flag so every start takes the same splash and consent path the
        // helpers expect, even after another test of this JVM agreed.
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
        startApp()
        val main = openMineTab()
        // Robolectric records the started activity instead of launching it, so the intent is read
        // back, checked and used to build the page by hand.
        main.findViewById<View>(R.id.mineSaveListItem).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RetainActivity::class.java.name, intent.component!!.className)
        // setup runs create, start and resume; idle then runs the posted work so the list holds
        // the database's groups before the test reads it.
        return Robolectric.buildActivity(RetainActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Casts the activity's view object to RetainView to reach its binding and adapter; the cast
     * throws if the activity holds another kind of view.
     */
    private fun RetainActivity.view() = getActivityView() as RetainView

    private fun RetainActivity.row(position: Int): View {
        val list = view().binding.recyclerView
        // Robolectric does not lay out views by itself, so the list is measured and laid out as a
        // 1080 by 1920 screen; without this findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The cast to a non-null holder throws if the position has no bound row, for example
        // beyond the list's end.
        return (list.findViewHolderForAdapterPosition(position) as RecyclerView.ViewHolder).itemView
    }

    /** The list deletes its rows on an IO thread. */
    private fun waitForKept(expected: List<Int>) {
        // Polls 40 times with 50 ms between tries, about 2 s, then asserts anyway, so a slow
        // delete fails showing the ids actually left.
        for (i in 0 until 40) {
            if (kept() == expected) break
            Thread.sleep(50)
        }
        assertEquals(expected, kept())
    }

    private fun confirmDialog() {
        // Takes the most recent dialog, so it must be called right after the click that opened the
        // confirmation.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        idle()
    }

    @Test
    fun keptGroupsShowAndStopKeepingTheSelectedOne() {
        // The second group kept appears first: the list shows 3, 4, 5 at position 0 and 1, 2 at
        // position 1.
        keep(7, 1, 2)
        keep(7, 3, 4, 5)
        val page = openRetain()
        val view = page.view()
        assertEquals(listOf(listOf(3, 4, 5), listOf(1, 2)),
            view.adapter.items.map { g -> g.medias.map { it.uri.substringAfterLast('/').toInt() } })
        assertEquals(View.GONE, view.binding.cardDelView.visibility)
        // Selecting row 1, the group 1, 2, shows the delete card and sets its subtitle to that
        // group's photo count, 2.
        page.row(1).findViewById<View>(R.id.ivSelector).performClick()
        assertEquals(View.VISIBLE, view.binding.cardDelView.visibility)
        assertEquals("2", view.binding.subtitleText.text.toString())
        // The title text is the delete action on this screen; it opens the confirmation handled
        // next.
        view.binding.titleText.performClick()
        confirmDialog()
        // Only group 3, 4, 5 is left in the database and in the adapter, and with nothing selected
        // the delete card hides again.
        waitForKept(listOf(3, 4, 5))
        assertEquals(1, view.adapter.items.size)
        assertEquals(View.GONE, view.binding.cardDelView.visibility)
    }

    @Test
    fun stopKeepingAllEmptiesTheList() {
        // Two groups with different types, so stopping all is shown to cover every type, not just
        // one.
        keep(7, 1, 2)
        keep(6, 3)
        val page = openRetain()
        val view = page.view()
        assertEquals(2, view.adapter.items.size)
        // The toolbar's right area asks to stop keeping every group at once.
        page.findViewById<View>(R.id.llRightArea).performClick()
        confirmDialog()
        // Read without polling: unlike the row delete, this path has emptied the database by the
        // time the dialog click and idle return.
        assertEquals(emptyList<Int>(), kept())
        assertEquals(0, view.adapter.items.size)
        assertEquals(View.GONE, view.binding.recyclerView.visibility)
        assertEquals(View.VISIBLE, view.binding.includeEmpty.clEmptyContainer.visibility)
    }

    @Test
    fun noKeptPhotosShowsTheEmptyState() {
        // No keep calls here, so the page opens on the empty state and shows its empty-info
        // string.
        val page = openRetain()
        val view = page.view()
        assertEquals(View.VISIBLE, view.binding.includeEmpty.clEmptyContainer.visibility)
        assertEquals(page.getString(R.string.str_retain_empty_info), view.binding.includeEmpty.tvEmptyInfo.text.toString())
    }

    @Test
    fun groupDetailStopsKeepingTheSelectedPhoto() {
        // The detail is a pager of groups; each page's holder owns an inner list whose holders
        // carry an action view that selects one photo.
        keep(7, 1, 2, 3)
        val page = openRetain()
        val detail = openDetail(page, 0)
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        val group = list.findViewHolderForAdapterPosition(0) as GroupPagerHolder
        assertEquals(3, group.adapter!!.items.size)
        (group.getRecyclerView().findViewHolderForAdapterPosition(1) as MediaItemHolder).getActionView().performClick()
        // One selected photo shows the bottom area with count 1.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.bottom_area).visibility)
        assertEquals("1", detail.findViewById<TextView>(R.id.count).text.toString())
        detail.findViewById<View>(R.id.tv_confirm).performClick()
        confirmDialog()
        // Only photo 2, at inner position 1, leaves the database.
        assertEquals(listOf(1, 3), kept())
        // The back button finishes the detail, and the list page behind it now shows 2 photos in
        // group 0, so the list reloads when the detail closes.
        detail.findViewById<View>(R.id.iv_back).performClick()
        idle()
        assertTrue(detail.isFinishing)
        assertEquals(2, page.view().adapter.items[0].medias.size)
    }

    private fun openDetail(page: RetainActivity, position: Int): RetainDetailActivity {
        // Tapping a row's image starts the detail; as in openRetain, the recorded intent is
        // checked and the activity is built from it.
        page.row(position).findViewById<View>(R.id.ivImage).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(RetainDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RetainDetailActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun groupDetailStopKeepingAllLeavesTheListEmpty() {
        // The group kept first ends up second, at position 1, so opening that row must land the
        // pager on its position 1 page, whose mode is 1.
        keep(6, 8)
        keep(7, 1, 2)
        val page = openRetain()
        val detail = openDetail(page, 1)
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        // The detail opens at the tapped group, a kept video group: its pages are video pages.
        assertEquals(1, (list.findViewHolderForAdapterPosition(1) as GroupPagerHolder).mode)
        // This selector stops keeping every group, not only the one on screen: after the
        // confirmation both groups are gone and the empty box shows.
        detail.findViewById<View>(R.id.tv_selector).performClick()
        confirmDialog()
        assertEquals(emptyList<Int>(), kept())
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.empty_box).visibility)
        // Back through the dispatcher also finishes the detail, and the list behind it switches to
        // its empty state.
        detail.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(detail.isFinishing)
        assertEquals(View.VISIBLE, page.view().binding.includeEmpty.clEmptyContainer.visibility)
    }

    @Test
    fun photosChosenInTheDetailAreStoppedFromTheList() {
        // The list shows group 4 at position 0 and group 1, 2, 3 at position 1; the detail selects
        // inner positions 0 and 2, photos 1 and 3.
        keep(7, 1, 2, 3)
        keep(7, 4)
        val page = openRetain()
        val detail = openDetail(page, 1)
        val group = detail.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1) as GroupPagerHolder
        (group.getRecyclerView().findViewHolderForAdapterPosition(0) as MediaItemHolder).getActionView().performClick()
        (group.getRecyclerView().findViewHolderForAdapterPosition(2) as MediaItemHolder).getActionView().performClick()
        // Selections made in the detail survive the return: the list shows the delete card with a
        // count of 2 without any selecting on the list itself.
        detail.findViewById<View>(R.id.iv_back).performClick()
        idle()
        val view = page.view()
        assertEquals(View.VISIBLE, view.binding.cardDelView.visibility)
        assertEquals("2", view.binding.subtitleText.text.toString())
        view.binding.titleText.performClick()
        confirmDialog()
        // Deleting from the list removes photos 1 and 3, leaving group 4 first and group 2 second.
        waitForKept(listOf(2, 4))
        assertEquals(listOf(listOf(4), listOf(2)), view.adapter.items.map { g -> g.medias.map { it.uri.substringAfterLast('/').toInt() } })
    }
}
