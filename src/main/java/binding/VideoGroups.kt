/*
 * Inflates the scan page layout, adds it to the parent if asked, and returns its point-scan view
 * and progress bar. It also requires rlScan and tvScanInfo to exist, though the binding keeps
 * neither of them.
 */
package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.zalneren.cleanup.R
import com.zalneren.cleanup.widget.PointScanView

/**
 * Views of R.layout.page_scan_layout inside a ScanProgressBarView: point scan animation and the
 * progress bar.
 */
class VideoGroups(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val pointScanView: PointScanView,
    @JvmField val progressView: ProgressBar
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoGroups {
            // Inflated with attachToRoot false so that view is the layout's own root for the
            // lookups; attaching is done by hand just below.
            val view = inflater.inflate(R.layout.page_scan_layout, parent, false)
            // If attachToParent is true but parent is null, the ?. call skips addView and the view
            // stays detached with no error.
            if (attachToParent) {
                // The view is added before the lookups, so if a lookup later fails, the parent
                // still holds the view when the exception is thrown.
                parent?.addView(view)
            }
            var id = R.id.pointScan
            val pointScan = ViewBindings.findChildViewById<PointScanView>(view, id)
            if (pointScan != null) {
                id = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (progressBar != null) {
                    id = R.id.rlScan
                    // rlScan and tvScanInfo are only checked for presence; their references are
                    // then dropped.
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, id) != null) {
                        id = R.id.tvScanInfo
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                            return VideoGroups(view as ConstraintLayout, pointScan, progressBar)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
