/*
 * Wraps one of two fragment calls as a no-argument function: kind 0 requests usage stats, and any
 * other kind checks permission state.
 */
package app.assay.ui

import com.pellenor.manager.charging.business.assay.DTAssayFragmentView

internal class AssayFragmentAction(
    private val kind: Int,
    private val fragment: DTAssayFragmentView
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> DTAssayFragmentView.requestUsageStats(fragment)
            else -> fragment.checkPermissionState()
        }
    }
}
