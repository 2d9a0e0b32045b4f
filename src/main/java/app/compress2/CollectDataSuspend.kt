package app.compress2

import androidx.fragment.app.C_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.j_2
import app.coroutines.LifecycleFlow
import com.zalneren.cleanup.business.compress.fragment.CompressListFragmentView
import coroutine.support.ReadOnlyFlow
import flowext.FlowOps

/**
 * 在 STARTED 状态下收集数据
 */
suspend fun C_2.collectDataSuspend(fragmentView: CompressListFragmentView) {
    // Nothing is collected when viewModel2 is null. Otherwise collection pauses below STARTED and
    // resumes when the lifecycle returns to it.
    fragmentView.viewModel2?.also { viewModel ->
        FlowOps.wrap(
            LifecycleFlow.flowWithLifecycle(
                ReadOnlyFlow(viewModel.mediaTypeState),
                lifecycle,
                Lifecycle.State.STARTED
            )
        ).collect(j_2(2, fragmentView))
    }
}
