/*
 * Reads the page's times on every access instead of copying them, so a detail opened later sees
 * the range loaded at that moment.
 */
package assay

import app.assay.ui.TimeRangeProvider
import com.pellenor.manager.charging.business.assay.DTAssayAppFragmentView

/**
 * The range a row of the per-app history opens its detail over: the page's last loaded range.
 */
class AppTrafficListener(val view: DTAssayAppFragmentView) : TimeRangeProvider {
    override val startTime: Long
        get() = view.startTime
    override val endTime: Long
        get() = view.endTime
}
