/*
 * Forwards to TabView's package-private size getters, so code outside this package gets the width
 * and height exactly as the tab view computes them.
 */
package com.google.android.material.tabs;

/**
 * The content size of a tab, which TabLayout keeps package-private; same-package access.
 */
public final class TabViews {

    private TabViews() {
    }

    public static int contentWidth(TabLayout.TabView tabView) {
        return tabView.getContentWidth();
    }

    public static int contentHeight(TabLayout.TabView tabView) {
        return tabView.getContentHeight();
    }
}
