/*
 * Wraps a single FrameLayout together with an integer kind that decides how getRoot returns it.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import com.zalneren.cleanup.widget.ScanProgressBarView;

import androidx.viewbinding.ViewBinding;

public final class ProgressWrapper implements ViewBinding {

    public final int kind;

    public final FrameLayout container;

    public ProgressWrapper(FrameLayout frameLayout, int i) {
        this.kind = i;
        this.container = frameLayout;
    }

    /**
     * Kinds 0 to 4 return the frame unchanged. Any other kind casts it to ScanProgressBarView, so
     * such wrappers must be built around that view type or getRoot throws ClassCastException.
     */
    @Override // base.FragmentViewBinding
    public final View getRoot() {
        int i = this.kind;
        FrameLayout frameLayout = this.container;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return frameLayout;
            default:
                return (ScanProgressBarView) frameLayout;
        }
    }
}
