/*
 * Keeps the selected main tab's title bold and returns an unselected tab's title to the normal
 * face.
 */
package main

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zalneren.cleanup.R

/**
 * Shows the selected main tab's title in bold.
 */
class MainTabSelectListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The safe calls skip tabs that have no custom view, or whose custom view has no
        // R.id.text.
        tab.customView?.findViewById<TextView>(R.id.text)?.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.text)?.typeface = Typeface.DEFAULT
    }

    /**
     * A reselected tab is already bold, so nothing changes.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
