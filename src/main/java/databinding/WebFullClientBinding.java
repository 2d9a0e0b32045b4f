/*
 * Holds the root, progress bar, toolbar and page container of the full-screen web page; getRoot
 * returns the root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.comm.widget.AppToolbar;

/**
 * Binds activity_web_full_client: the load progress, the toolbar and the container of the page.
 */
public final class WebFullClientBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    /**
     * Typed as the AppToolbar widget, not a platform Toolbar.
     */
    public final AppToolbar toolbar;
    public final FrameLayout webContent;

    /**
     * The trailing int is not stored, so its value has no effect.
     */
    public WebFullClientBinding(ConstraintLayout rootView, ProgressBar progressBar, AppToolbar toolbar, FrameLayout webContent,
            int unused) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webContent = webContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
