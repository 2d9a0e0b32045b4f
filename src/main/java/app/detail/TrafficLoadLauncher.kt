/*
 * Runs the per-day traffic load on Dispatchers.IO, suspending the caller until the load and its
 * main-thread list update finish.
 */
package app.detail

import com.pellenor.manager.charging.business.detail.DetailView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.launchTrafficLoad(detailView: DetailView) {

    withContext(Dispatchers.IO) {
        loadTrafficJob(detailView)
    }
}
