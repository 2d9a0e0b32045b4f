/*
 * Suspends while collecting the fragment view's media-type state flow, passing values on only
 * while the activity is at least STARTED and pausing collection below that state.
 */
package app.compress2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.j_2
import androidx.lifecycle.flowWithLifecycle
import com.zalneren.cleanup.business.compress.fragment.CompressListFragmentView
import kotlinx.coroutines.flow.asStateFlow

/**
 * 在 STARTED 状态下收集数据
 */
suspend fun FragmentActivity.collectDataSuspend(fragmentView: CompressListFragmentView) {
    // When viewModel2 is null, nothing is collected and the function returns at once.
    fragmentView.viewModel2?.also { viewModel ->
        viewModel.mediaTypeState.asStateFlow().flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collect(j_2(2, fragmentView))
    }
}
