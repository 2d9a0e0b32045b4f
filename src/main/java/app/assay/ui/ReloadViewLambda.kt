/*
 * Asks the assay view to check its permission state again; it keeps no state of its own.
 */
package app.assay.ui

import com.pellenor.manager.charging.business.assay.DTAssayFragmentView

class ReloadViewLambda(private val fragmentView: DTAssayFragmentView) {
    suspend operator fun invoke() {
        fragmentView.checkPermissionState()
    }
}
