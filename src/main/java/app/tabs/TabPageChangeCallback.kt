/*
 * Keeps the tab strip in step with the pager. The last two scroll states are recorded, and
 * together they decide whether tab text and the indicator follow each scroll frame. The layout is
 * held weakly, so once it is gone every callback returns at once.
 */
package app.tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference

/**
 * Moves the tab indicator with the pager's scroll and selects the tab of the settled page.
 */
class TabPageChangeCallback(tabLayout: TabLayout) : ViewPager2.OnPageChangeCallback() {
    private val tabLayoutRef = WeakReference(tabLayout)
    private var previousScrollState = ViewPager2.SCROLL_STATE_IDLE
    private var scrollState = ViewPager2.SCROLL_STATE_IDLE

    override fun onPageScrollStateChanged(state: Int) {
        // Saves the old state before overwriting it. The pair tells a drag that ends in settling
        // apart from a settle started in code.
        previousScrollState = scrollState
        scrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val tabLayout = tabLayoutRef.get() ?: return
        val updateText = scrollState != ViewPager2.SCROLL_STATE_SETTLING ||
            previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING
        // A settle that starts straight from idle, as after setCurrentItem, does not move the
        // indicator frame by frame. onPageSelected moves it once instead.
        val updateIndicator = !(scrollState == ViewPager2.SCROLL_STATE_SETTLING &&
            previousScrollState == ViewPager2.SCROLL_STATE_IDLE)
        tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
    }

    override fun onPageSelected(position: Int) {
        val tabLayout = tabLayoutRef.get() ?: return
        // The position check skips pages with no tab. The equality check stops a selection that
        // came from the tab strip from being applied twice.
        if (tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) {
            val updateIndicator = scrollState == ViewPager2.SCROLL_STATE_IDLE ||
                (scrollState == ViewPager2.SCROLL_STATE_SETTLING && previousScrollState == ViewPager2.SCROLL_STATE_IDLE)
            tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator)
        }
    }
}
