/*
 * Reparents a view into a frame as its first child, so it is drawn beneath any siblings added
 * later.
 */
package frame;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a header view at the top of a frame, taking it from any parent it had before.
 */
public class FrameHeaderHandler {

    public void attachView(View view, FrameLayout container) {
        // A view that already has a parent cannot be added again; addView would throw
        // IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }
}
