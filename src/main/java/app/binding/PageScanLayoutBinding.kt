package app.binding

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zalneren.cleanup.widget.PointScanView

/**
 * Views of R.layout.page_scan_layout kept by the scan page: point scan animation and progress bar.
 */
class PageScanLayoutBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val pointScan: PointScanView,
    @JvmField val progressBar: ProgressBar
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
