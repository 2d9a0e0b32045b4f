/*
 * Drives the pager from tab taps. Re-selecting or leaving a tab does nothing.
 */
package app.tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Shows the page of the tab the user selects.
 */
class TabSelectionListener(private val viewPager: ViewPager2, private val smoothScroll: Boolean) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // This fires the pager's page callback. TabPageChangeCallback then finds the tab already
        // selected and skips it.
        viewPager.setCurrentItem(tab.position, smoothScroll)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
