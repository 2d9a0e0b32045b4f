/*
 * Checks the links and hidden debug entry of the about-us page, and the pages the debug menu
 * starts. setUp installs the test hosts before each test, with media passed as false. aboutUsClick
 * builds a fresh about-us page, clicks one view and returns the intent that click started. Tests
 * assert that intent's target and extras, and some build the target activity from it to check its
 * content. findWebView walks the view tree to reach the WebView whose last loaded URL is compared.
 */
package com.zalneren.cleanup.debug

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.evtaza.comm.widget.AppToolbar
import com.zalneren.cleanup.Hosts
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.aboutus.AboutUsActivity
import com.zalneren.cleanup.business.debug.DebugActivity
import com.zalneren.cleanup.business.debug.DebugMediaAdapterActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.media.query.PhotoQueryHelper
import com.zalneren.cleanup.business.debug.PointScanActivity
import com.zalneren.cleanup.business.debug.ToolbarDemoActivity
import com.zalneren.cleanup.business.guide.GuideActivity
import com.zalneren.cleanup.business.web.WebClientActivity
import com.zalneren.cleanup.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** About us: its links open the web page; its hidden entry opens the debug menu, whose guide button opens the guide. */
@RunWith(RobolectricTestRunner::class)
class DebugToolsTest {

    @Before
    fun setUp() {
        // media = false is passed here; the one media-dependent number, the grid size, is compared
        // against PhotoQueryHelper rather than a constant.
        Hosts.install(RuntimeEnvironment.getApplication(), media = false)
    }

    /**
     * A new AboutUsActivity is built on each call, so no click state carries over between tests.
     * idle is called both before and after the click.
     */
    private fun aboutUsClick(id: Int): Intent {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        idle()
        about.findViewById<View>(id).performClick()
        idle()
        // Returns null if the click started nothing, and callers then fail at component!!.
        return shadowOf(about).nextStartedActivity
    }

    @Test
    fun privacyLinkOpensTheWebPageOnItsUrl() {
        val intent = aboutUsClick(R.id.ll_privacy_policy)
        assertEquals(WebClientActivity::class.java.name, intent.component!!.className)
        val url = RuntimeEnvironment.getApplication().getString(R.string.privacy_url)
        // The URL travels as the string extra "url", and the web page must load that same URL, as
        // read from the WebView shadow's lastLoadedUrl.
        assertEquals(url, intent.getStringExtra("url"))
        val web = Robolectric.buildActivity(WebClientActivity::class.java, intent).setup().get()
        idle()
        val webView = findWebView(web.window.decorView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun userProtocolLinkOpensTheProtocolUrl() {
        val intent = aboutUsClick(R.id.ll_user_protocol)
        val url = RuntimeEnvironment.getApplication().getString(R.string.protocol_url)
        assertEquals(url, intent.getStringExtra("url"))
    }

    @Test
    fun debugEntryOpensDebugMenuWhoseGuideButtonShowsTheGuide() {
        val intent = aboutUsClick(R.id.ll_debug_box)
        assertEquals(DebugActivity::class.java.name, intent.component!!.className)
        val debug = Robolectric.buildActivity(DebugActivity::class.java, intent).setup().get()
        idle()
        debug.findViewById<View>(R.id.btnGuide).performClick()
        val guideIntent = shadowOf(debug).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, guideIntent.component!!.className)
        // The guide is opened with form_type 5. The default 0 makes a missing extra fail this
        // check rather than pass by chance.
        assertEquals(5, guideIntent.getIntExtra("form_type", 0))
        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup().get()
        idle()
        // The guide puts exactly one child view into its viewStub frame and shows a non-empty
        // bottom title.
        assertEquals(1, guide.findViewById<FrameLayout>(R.id.viewStub).childCount)
        assertTrue(guide.findViewById<TextView>(R.id.tvBottomTitle).text.isNotEmpty())
        guide.findViewById<View>(R.id.tvGoNextStep).performClick()
        // The next-step button must both start a page and finish the guide.
        assertTrue(shadowOf(guide).nextStartedActivity != null && guide.isFinishing)
    }

    @Test
    fun debugMenuOpensToolbarDemoPointScanListAndMediaGrid() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        idle()
        // The menu's toolbar takes the theme's AppToolBar style: square and flat.
        val toolbar = debug.findViewById<AppToolbar>(R.id.toolbar)
        // The radius and card elevation both read 0, which is what the AppToolBar style gives the
        // menu.
        assertEquals(0f, toolbar.radius)
        assertEquals(0f, toolbar.cardElevation)
        debug.findViewById<View>(R.id.btnToolbar).performClick()
        val demo = shadowOf(debug).nextStartedActivity
        assertEquals(ToolbarDemoActivity::class.java.name, demo.component!!.className)
        // The toolbar demo is only set up; the test passes here as long as setup does not throw.
        Robolectric.buildActivity(ToolbarDemoActivity::class.java, demo).setup()
        debug.findViewById<View>(R.id.btnPointScan).performClick()
        val scan = shadowOf(debug).nextStartedActivity
        assertEquals(PointScanActivity::class.java.name, scan.component!!.className)
        val list = Robolectric.buildActivity(PointScanActivity::class.java, scan).setup().get()
        idle()
        // The scan list holds 100 generated rows, and row 0 carries the text for index 0.
        assertEquals(100, list.adapter.itemCount)
        assertEquals("我是第0个", list.adapter.items[0])
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // also checks that row 0 was bound on screen.
        val row = list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("我是第0个", row.findViewById<TextView>(R.id.text).text.toString())
        debug.findViewById<View>(R.id.btnDebugMediaAdapter).performClick()
        val grid = shadowOf(debug).nextStartedActivity
        assertEquals(DebugMediaAdapterActivity::class.java.name, grid.component!!.className)
        val gridPage = Robolectric.buildActivity(DebugMediaAdapterActivity::class.java, grid).setup().get()
        // The media grid uses two columns and one item per similar group.
        assertEquals(2, (gridPage.recyclerView.layoutManager as GridLayoutManager).spanCount)
        assertEquals(PhotoQueryHelper.similarGroups.size, gridPage.adapter!!.itemCount)
    }

    /**
     * Depth-first search. For a leaf that is not a WebView, the ViewGroup cast throws; runCatching
     * turns that into null, so firstNotNullOf moves on to the next child. If no subtree holds a
     * WebView, firstNotNullOf throws NoSuchElementException. A root that is neither a WebView nor
     * a group fails the cast with nothing to catch it.
     */
    private fun findWebView(v: View): WebView =
        if (v is WebView) v else (0 until (v as android.view.ViewGroup).childCount).firstNotNullOf {
            runCatching { findWebView(v.getChildAt(it)) }.getOrNull()
        }
}
