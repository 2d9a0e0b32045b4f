/*
 * Walks from app start through Mine, about us and the debug menu into the media picker, then
 * checks the grid, the choice limit, the folder filter, the preview and the returned result.
 * follow reads each started intent, checks its target class and builds that activity, so every
 * step relies on the previous click having started the expected page. MediaSelection.selectedMedia
 * is the choice shared by the picker and the preview, so a change made in one shows in the other.
 * Hosts.install runs before each test and Hosts.settle after it.
 */
package com.zalneren.cleanup.photo

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.picker.select.ImagePickerFragment
import app.picker.select.ImagePreviewFragment
import app.picker.selection.MediaSelection
import app.prefs.PreferenceStore
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.MediaPickerActivity
import com.media.picker.ui.PreviewImageMediaActivity
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.aboutus.AboutUsActivity
import com.zalneren.cleanup.business.debug.DebugActivity
import com.zalneren.cleanup.idle
import com.zalneren.cleanup.openMineTab
import com.zalneren.cleanup.startApp
import com.zalneren.cleanup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.media.picker.R as PR

/**
 * The media picker, started by the debug menu's picker button (Mine, about us, its hidden debug
 * entry): the made photos by folder, a choice up to the limit, the preview, the result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaPickerTest {

    @Before
    fun setUp() {
        Hosts.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = Hosts.settle()

    /**
     * Fails at the class-name assertion if the last click started a different page, and at
     * component!! if it started none. idle runs once the new activity is set up.
     */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun openPicker(): Pair<DebugActivity, MediaPickerActivity> {
        // The stored key_is_agree_privacy flag is set to false before startApp, so every run
        // starts from the same stored value.
        PreferenceStore.instance.putBoolean("key_is_agree_privacy", false)
        startApp()
        val main = openMineTab()
        main.findViewById<View>(R.id.mineAboutCompanyItem).performClick()
        val about = follow(main, AboutUsActivity::class.java)
        about.findViewById<View>(R.id.ll_debug_box).performClick()
        val debug = follow(about, DebugActivity::class.java)
        debug.findViewById<View>(R.id.compress).performClick()
        val picker = follow(debug, MediaPickerActivity::class.java)
        // The grid can still be empty right after setup, so the test polls until the adapter has
        // items before any cell is touched.
        waitFor(40, 0, 100) { grid(picker).adapter!!.itemCount > 0 }
        return debug to picker
    }

    /**
     * Every !! here requires the picker fragment and its view binding to exist already.
     */
    private fun grid(picker: MediaPickerActivity) = picker.pickerFragment!!.viewBinding!!.contentView

    /**
     * Lists display names in adapter order; the folder test compares this list with the expected
     * file names.
     */
    private fun shown(picker: MediaPickerActivity) = picker.pickerFragment!!.mediaAdapter!!.items.map { it.displayName }

    private fun cell(picker: MediaPickerActivity, position: Int): View {
        val list = grid(picker)
        // A RecyclerView that has not been measured and laid out has no view holders. Without
        // these calls, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pickerShowsThePhotosAndHandsTheChoiceBack() {
        val (debug, picker) = openPicker()
        // The "all pictures" folder shows all six photos that were made.
        assertEquals(6, shown(picker).size)
        assertEquals(picker.getString(PR.string.mp_string_all_picture), picker.findViewById<TextView>(PR.id.name).text.toString())
        // Before anything is chosen, the done text is empty.
        assertEquals("", picker.viewBinding.doneText.text.toString())
        cell(picker, 0).findViewById<View>(PR.id.ic_select).performClick()
        assertEquals(View.VISIBLE, picker.viewBinding.bottomView.visibility)
        // Worked value: one photo chosen out of a limit of one, so the label reads 1/1, and the
        // chosen strip under the grid holds one item.
        assertEquals("完成(1/1)", picker.viewBinding.doneText.text.toString())
        assertEquals(1, picker.adapter!!.itemCount)
        // The debug menu asks for one photo: a second is refused with the limit hint.
        cell(picker, 1).findViewById<View>(PR.id.ic_select).performClick()
        // The hint is formatted with the limit as the string "1", and the selection stays at one
        // item.
        assertEquals(picker.getString(PR.string.string_limit_hint, "1"), ShadowToast.getTextOfLatestToast())
        assertEquals(1, MediaSelection.selectedMedia.size)
        val chosen = MediaSelection.selectedMedia[0]
        picker.viewBinding.confirm.performClick()
        assertTrue(picker.isFinishing)
        // The result intent carries an ImageMedia list under EXTRA_RESULT holding only the chosen
        // path.
        val result = shadowOf(picker).resultIntent.getParcelableArrayListExtra(ImagePickerFragment.EXTRA_RESULT, ImageMedia::class.java)!!
        assertEquals(listOf(chosen.path), result.map { it.path })
        // After confirm, the latest toast reads "picked 1", one item.
        assertEquals("picked 1", ShadowToast.getTextOfLatestToast())
        // Delivered to another process, the choice keeps its size.
        val parcel = android.os.Parcel.obtain()
        shadowOf(picker).resultIntent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The extras class loader is set so that the bundle rebuilt from the parcel can create
        // ImageMedia objects.
        val delivered = android.content.Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(ImageMedia::class.java.classLoader) }
        // The parcel is recycled only once the intent has been read out of it.
        parcel.recycle()
        val sizes = delivered.getParcelableArrayListExtra(ImagePickerFragment.EXTRA_RESULT, ImageMedia::class.java)!!.map { it.width to it.height }
        assertEquals(listOf((chosen as ImageMedia).width to chosen.height), sizes)
        // A positive width shows that the size survived the round trip and was not lost as zero.
        assertTrue(sizes[0].first > 0)
    }

    @Test
    fun folderDropDownShowsOnlyThatFolder() {
        val (_, picker) = openPicker()
        // Clicking the toolbar opens the folder popup held by lazyItems.
        picker.viewBinding.toolbar.performClick()
        val popup = picker.lazyItems.value
        assertTrue(popup.isShowing)
        val folders = popup.contentView.findViewById<RecyclerView>(PR.id.recycler_view)
        // The height is AT_MOST, so the list is sized to its rows; layout then creates the holders
        // that are read below.
        folders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        folders.layout(0, 0, 1080, 1920)
        val names = (0 until folders.adapter!!.itemCount).map {
            folders.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(PR.id.name).text.toString()
        }
        // Three folders are listed.
        assertEquals(3, names.size)
        // Matches either the raw Screenshots folder name or the picker's own screenshots label,
        // whichever the row shows.
        val screenshots = names.indexOfFirst { it.contains("Screenshots") || it == picker.getString(PR.string.mp_string_screenshots) }
        folders.findViewHolderForAdapterPosition(screenshots)!!.itemView.performClick()
        idle()
        assertFalse(popup.isShowing)
        // Picking the folder closes the popup and leaves only that folder's single screenshot in
        // the grid.
        assertEquals(listOf("Screenshot_20250503-120000.png"), shown(picker))
    }

    @Test
    fun previewChecksThePageShownAndBackLeavesWithoutAChoice() {
        val (_, picker) = openPicker()
        // Tapping the cell body, not its ic_select mark, opens the preview instead of choosing the
        // photo.
        cell(picker, 2).performClick()
        val preview = follow(picker, PreviewImageMediaActivity::class.java)
        val third = picker.pickerFragment!!.mediaAdapter!!.items[2]
        // Recreated (the screen turned), a preview still holds one page.
        val turned = Robolectric.buildActivity(PreviewImageMediaActivity::class.java, preview.intent).setup().recreate().get()
        // The preview is recreated on its own, and after the recreate it still holds one
        // ImagePreviewFragment.
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is ImagePreviewFragment })
        preview.viewBinding.checkbox.performClick()
        // The checkbox on the preview chooses the item in position 2 through the shared selection,
        // so the picker's bottom view becomes visible too.
        assertEquals(listOf(third), MediaSelection.selectedMedia.toList())
        assertTrue(preview.viewBinding.checkbox.isSelected)
        assertEquals(View.VISIBLE, picker.viewBinding.bottomView.visibility)
        preview.viewBinding.back.performClick()
        assertTrue(preview.isFinishing)
        // The chosen list under the grid: its delete button gives the photo up again.
        val chosen = picker.viewBinding.selectList
        // The chosen strip is laid out at 1080 by 200 so that its row 0 holder exists for the
        // delete click.
        chosen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        chosen.layout(0, 0, 1080, 200)
        chosen.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(PR.id.delete).performClick()
        assertTrue(MediaSelection.selectedMedia.isEmpty())
        // With the selection empty again, the bottom view is GONE.
        assertEquals(View.GONE, picker.viewBinding.bottomView.visibility)
        picker.viewBinding.ivBack.performClick()
        assertTrue(picker.isFinishing)
        // Leaving through the back icon sets the result code to RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }
}
