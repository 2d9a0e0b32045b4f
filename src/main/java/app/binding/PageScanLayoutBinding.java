package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalneren.cleanup.widget.PointScanView;

/**
 * Binding of page_scan_layout, the scan progress bar; the caller looks the views up and passes
 * them in.
 */
public final class PageScanLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PointScanView pointScan;
    public final ProgressBar progressBar;

    public PageScanLayoutBinding(ConstraintLayout rootView, PointScanView pointScan, ProgressBar progressBar) {
        this.rootView = rootView;
        this.pointScan = pointScan;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
