/*
 * Lets code in other packages drive a header fling: it reads the behaviour's scroller, applies a
 * new offset and signals the end of the fling. Each method casts its Object argument to
 * HeaderBehavior, so passing any other behaviour throws ClassCastException.
 */
package com.google.android.material.appbar;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Same-package access to a header behaviour's fling state, which a fling step reads and moves on.
 */
public final class HeaderBehaviorAccess {
    private HeaderBehaviorAccess() {
    }

    public static OverScroller getScroller(Object behavior) {
        return ((HeaderBehavior<?>) behavior).scroller;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int setHeaderTopBottomOffset(Object behavior, CoordinatorLayout parent, View header, int offset) {
        return ((HeaderBehavior) behavior).setHeaderTopBottomOffset(parent, header, offset);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void onFlingFinished(Object behavior, CoordinatorLayout parent, View header) {
        ((HeaderBehavior) behavior).onFlingFinished(parent, header);
    }
}
