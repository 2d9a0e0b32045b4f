/*
 * Keeps a TabLayout in step with a ViewPager2 and builds one custom tab per adapter item. attach
 * must run once, after the pager has an adapter. It registers page-change, tab-selection and
 * adapter-data listeners, then calls populateTabs and scrolls the tab strip to the pager's current
 * item. populateTabs rebuilds every tab from scratch, with the layout chosen by the level of the
 * style object passed in.
 */
package app.tabs

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.login.ui.ResourceUtils
import app.report.OaidInitCallback as OfferManagerImpl
import com.pellenor.manager.charging.R
import com.google.android.material.tabs.TabLayout

/**
 * A mediator to link a [TabLayout] with a [ViewPager2].
 */
class TabLayoutMediator(
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    tabStyle: OfferManagerImpl
) {
    /**
     * The constructor argument is stored as a TabStyleProvider and cast back to OfferManagerImpl
     * in populateTabs to read its level.
     */
    val tabStyle: TabStyleProvider = tabStyle
    /**
     * attach sets this and checks it first, so a second attach on the same instance throws.
     */
    var attached = false
    /**
     * Captured from the pager in attach; before that it is null, and populateTabs only clears the
     * tabs.
     */
    var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Link the TabLayout and the ViewPager2 together. Must be called after ViewPager2 has an
     * adapter set.
     *
     * @throws IllegalStateException if the mediator is already attached, or the ViewPager2 has no
     * adapter.
     */
    fun attach() {
        check(!attached) { "TabLayoutMediator is already attached" }
        adapter = viewPager.adapter
        checkNotNull(adapter) { "TabLayoutMediator attached before ViewPager2 has an " + "adapter" }

        attached = true

        // Add our custom OnPageChangeCallback to the ViewPager
        val viewPagerListener = TabPageChangeCallback(tabLayout)
        viewPager.registerOnPageChangeCallback(viewPagerListener)

        // Now we'll add a tab selected listener to set ViewPager's current item
        val onTabSelectedListener = TabSelectionListener(viewPager, false)
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        // Observe changes to the adapter's data
        val observer = TabAdapterObserver(0, this)
        adapter?.registerAdapterDataObserver(observer)

        // Now update the scroll position to match the ViewPager's current item
        populateTabs()
        // The scroll position is set after the tabs exist, so the indicator lands on the current
        // item.
        tabLayout.setScrollPosition(viewPager.currentItem, 0f, true, true)
    }

    fun populateTabs() {
        // All tabs are removed first, so calling this again rebuilds the strip instead of
        // appending to it.
        tabLayout.removeAllTabs()
        adapter?.let { adapter ->
            val adapterCount = adapter.itemCount
            for (i in 0 until adapterCount) {
                val tab = tabLayout.newTab()
                when ((tabStyle as OfferManagerImpl).level) {
                    // Level 9 uses the traffic-category layout, where only the text differs: the
                    // first tab shows the by-app label and every later tab shows the by-day label.
                    9 -> {
                        tab.customView = LayoutInflater.from(tab.view.context)
                            .inflate(R.layout.layout_traffic_category_tab_item, tab.view, false)
                        tab.view?.requestLayout()
                        val byText = tab.customView?.findViewById<AppCompatTextView>(R.id.byText)
                        byText?.setText(if (i == 0) R.string.cnllgx_app_by_app else R.string.cnllgx_app_by_day)
                    }
                    else -> {
                        tab.customView = LayoutInflater.from(tab.view.context)
                            .inflate(com.zalneren.cleanup.R.layout.layout_tab_item, tab.view, false)
                        tab.view?.requestLayout()
                        val iconView = tab.customView?.findViewById<AppCompatImageView>(com.zalneren.cleanup.R.id.icon)
                        val titleView = tab.customView?.findViewById<AppCompatTextView>(com.zalneren.cleanup.R.id.text)
                        // The icon and title are fixed per position for the first five tabs; a
                        // sixth or later tab gets resource 0 and an empty title.
                        iconView?.setImageResource(
                            when (i) {
                                0 -> com.zalneren.cleanup.R.drawable.ic_nav_clean_selector
                                1 -> com.zalneren.cleanup.R.drawable.ic_nav_datahelper_selector
                                2 -> com.zalneren.cleanup.R.drawable.ic_nav_data_analysisi_selector
                                3 -> com.zalneren.cleanup.R.drawable.ic_nav_data_useful_tool_selector
                                4 -> com.zalneren.cleanup.R.drawable.ic_nav_mine_selector
                                else -> 0
                            }
                        )
                        titleView?.text = when (i) {
                            0 -> ResourceUtils.getString(com.zalneren.cleanup.R.string.tab_clean)
                            1 -> ResourceUtils.getString(R.string.cnllgx_app_str_data_traffic_helper)
                            2 -> ResourceUtils.getString(R.string.cnllgx_app_str_data_traffic_assay)
                            3 -> ResourceUtils.getString(R.string.cnllgx_app_str_practical_tools)
                            4 -> ResourceUtils.getString(com.zalneren.cleanup.R.string.tab_mine)
                            else -> ""
                        }
                    }
                }
                // Tabs are added unselected, and the selection is set once after the loop.
                tabLayout.addTab(tab, false)
            }
            // Make sure we reflect the currently set ViewPager item
            if (adapterCount > 0) {
                // The pager's current item is clamped to the last tab: with 3 tabs and current
                // item 5, tab 2 is selected. selectTab runs only when that position differs from
                // the selected one, and not at all for an empty adapter.
                val lastItem = tabLayout.tabCount - 1
                val currItem = viewPager.currentItem.coerceAtMost(lastItem)
                if (currItem != tabLayout.selectedTabPosition) {
                    tabLayout.selectTab(tabLayout.getTabAt(currItem), true)
                }
            }
        }
    }
}
