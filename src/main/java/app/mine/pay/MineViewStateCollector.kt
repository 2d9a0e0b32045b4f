/*
 * Collects the mine view model's state flow only while the fragment lifecycle is at least CREATED.
 * The flow passes through AppUtils.distinct and AppUtils.retry with 2 before reaching the
 * collector. With no view model, nothing is collected.
 */
package app.mine.pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.coroutines.AppUtils
import com.evtaza.comm.base.FragmentView
import com.zalneren.cleanup.business.mine.MineFragmentView
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the mine view model's state while the fragment is at least created.
 */
class MineViewStateCollector(val fragment: MineFragmentView) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val view: FragmentView = fragment
        val mineViewModel = view.viewModel as MineViewModel?
        if (mineViewModel != null) {
            val lifecycle: Lifecycle = view.fragment.lifecycle
            val stateFlow = AppUtils.retry(
                AppUtils.distinct(
                    mineViewModel.stateFlow.flowWithLifecycle(
                        lifecycle,
                        Lifecycle.State.CREATED
                    )
                ), 2
            )
            // collect suspends until the flow ends or the calling coroutine is cancelled.
            stateFlow.collect(androidx.lifecycle.j_2(4, view))
        }
    }
}
