/*
 * Queries per-app network usage for today, then switches to the main dispatcher to show either the
 * list or the empty state, based on whether any app came back. The query runs on whatever
 * dispatcher invokes this, which LaunchTrafficLoadLambda sets to IO.
 */
package app.assay.ui

import app.network3.NetworkStatsHelper
import com.pellenor.manager.charging.business.assay.DTAssayFragmentView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.ZoneOffset

class LoadTrafficDataLambda(private val fragmentView: DTAssayFragmentView) {
    suspend operator fun invoke() {
        val context = fragmentView.fragment.context
        // A fragment with no context does nothing: no query and no UI change.
        context?.run {
            // Usage from the start of today (UTC+8) until now
            val appList = NetworkStatsHelper.getAppDataUsage(
                context,
                LocalDate.now().atStartOfDay(ZoneOffset.ofHours(8)).toInstant().toEpochMilli(),
                System.currentTimeMillis()
            )
            if (appList.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    UpdateAppListLambda(fragmentView, appList)()

                }
            } else {
                withContext(Dispatchers.Main) {
                    ShowEmptyStateLambda(fragmentView)()
                }
            }
        }
    }
}
