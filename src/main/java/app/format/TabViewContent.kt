/*
 * Adds read-only size properties to tab views, computed by TabViews on every access.
 */
package app.format

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabViews

/**
 * A tab's content size, read through TabViews.
 */
val TabLayout.TabView.contentWidth: Int
    get() = TabViews.contentWidth(this)

val TabLayout.TabView.contentHeight: Int
    get() = TabViews.contentHeight(this)
