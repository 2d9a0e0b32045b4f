/*
 * Collects the view model's timestampState only while the activity is at least STARTED, passing
 * each value through FlowHelper.convert to a collector built from action 1 and the view. With no
 * view model it returns at once; otherwise it stays suspended in collect.
 */
package app.compress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalneren.cleanup.business.compress.CompressListActivityView
import helper.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

class CompressListCollector(
    private val view: CompressListActivityView
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores its second argument.
     */
    constructor(view: CompressListActivityView, unused: Any?) : this(view)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = view.getViewModel() as CompressListViewModel?
        if (viewModel != null) {
            val flow =
                FlowHelper.convert(viewModel.timestampState.asStateFlow().flowWithLifecycle(
                    view.getActivity().lifecycle,
                    Lifecycle.State.STARTED
                )
                    )
            val collector = androidx.lifecycle.j_2(1, view)
            flow.collect(collector)
        }
    }
}
