/*
 * Runs LoadTrafficDataLambda for the view on the IO dispatcher, keeping its stats query off the
 * caller's thread; the caller suspends until it finishes.
 */
package app.assay.ui

import com.pellenor.manager.charging.business.assay.DTAssayFragmentView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchTrafficLoadLambda (private val fragmentView: DTAssayFragmentView) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            LoadTrafficDataLambda(fragmentView)()
        }
    }
}
