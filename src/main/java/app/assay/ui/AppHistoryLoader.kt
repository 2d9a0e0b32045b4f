package app.assay.ui

import app.concurrent.CoroutineUtils
import app.coroutines.CoroutineDispatchers
import com.pellenor.manager.charging.business.assay.DTAssayAppFragmentView

internal object AppHistoryLoader {

    suspend fun load(fragmentView: DTAssayAppFragmentView, onDone: (() -> Unit)?) {
        // Runs the query on the IO dispatcher, keeping it off the main thread.
        CoroutineUtils.runOn(CoroutineDispatchers.io) {
            AppHistoryQuery.query(fragmentView, onDone)
        }
    }
}
