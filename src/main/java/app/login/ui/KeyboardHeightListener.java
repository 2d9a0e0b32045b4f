/*
 * Resizes a content view so it stays above the soft keyboard. On each global layout pass it
 * measures the visible window frame. When that height has changed, it sets the view's FrameLayout
 * height to the space above the keyboard or to the full height, then requests layout.
 * KeyboardLayoutState carries the view, its params and the last measured height between passes.
 */
package app.login.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.runner.KeyboardLayoutState;
import app.util6.CommonUtils;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final KeyboardLayoutState holder;

    public KeyboardHeightListener(KeyboardLayoutState keyboardLayoutState, Activity activity) {
        this.holder = keyboardLayoutState;
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        KeyboardLayoutState holder = this.holder;
        Rect rect = new Rect();
        ((View) holder.contentView).getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        // Work runs only when the visible height differs from the one recorded at the end of the
        // last change.
        if (visibleHeight != holder.lastVisibleHeight) {
            Activity activity = this.activity;
            int screenHeight = CommonUtils.getScreenHeight(activity);
            int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int fullHeight = (identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0) + screenHeight;
            int identifier1 = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The status bar height is added and then subtracted, so keyboardHeight equals
            // screenHeight minus visibleHeight. For example, screen 2000, bar 100 and visible 1200
            // give fullHeight 2100 and keyboardHeight 800, which is above 525, so the view becomes
            // 1300 tall.
            int keyboardHeight = fullHeight - visibleHeight - (identifier1 > 0 ? activity.getResources().getDimensionPixelSize(identifier1) : 0);
            // The keyboard counts as shown once it covers more than a quarter of the height
            if (keyboardHeight > fullHeight / 4) {
                ((FrameLayout.LayoutParams) holder.layoutParams).height = fullHeight - keyboardHeight;
            } else {
                ((FrameLayout.LayoutParams) holder.layoutParams).height = fullHeight;
            }
            ((View) holder.contentView).requestLayout();
            holder.lastVisibleHeight = visibleHeight;
        }
    }
}
