/*
 * Forwards to AppBarLayout's package-private inset methods from code outside this package. It adds
 * no logic, so the results are exactly those of onWindowInsetChanged and getTopInset.
 */
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

/**
 * Reaches the package-private window inset handling of AppBarLayout.
 */
public final class AppBarLayoutAccess {
    private AppBarLayoutAccess() {
    }

    /** Hands the bar new insets, as its own insets listener does. */
    public static WindowInsetsCompat onWindowInsetChanged(AppBarLayout appBar, WindowInsetsCompat insets) {
        return appBar.onWindowInsetChanged(insets);
    }

    /** The top inset the bar lays its content below. */
    public static int getTopInset(AppBarLayout appBar) {
        return appBar.getTopInset();
    }
}
