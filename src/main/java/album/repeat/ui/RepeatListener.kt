/*
 * Routes toolbar callbacks to one of two pages according to kind, casting the stored view to that
 * page's type. Only kind 2 reacts to state changes and only kind 1 reacts to the action, so every
 * other callback is ignored.
 */
package album.repeat.ui

import app.dialogs.RetainDialog
import app.dialogs.RetainStopMode
import app.retain.flow.RetainActionLambda
import com.zalneren.cleanup.business.retain.RetainView
import com.zalneren.cleanup.business.similar.AlbumSimilarView
import ui.StateToolbarListener

/**
 * Toolbar callbacks of a page. Kind 1, the retain page: its single action stops keeping every kept
 * group after confirmation. Kind 2, a similar page: select-all checks every item but the best one
 * of each group, or clears them.
 */
class RepeatListener(private val view: Any, private val kind: Int) : StateToolbarListener {
    override fun onStateChanged(allChoice: Boolean, isEditing: Boolean) {
        when (kind) {
            2 -> {
                val similarView = view as AlbumSimilarView
                for (group in similarView.adapter.mData) {
                    group.forEachIndexed { index, media ->
                        media.checked = allChoice && index != 0
                    }
                }
                similarView.adapter.refreshGroupHolders()
            }
        }
    }

    override fun onAction() {
        when (kind) {
            1 -> {
                val retainView = view as RetainView
                RetainDialog(retainView.activity, RetainStopMode.STOP_ALL_RETAIN).apply {
                    onConfirm = { RetainActionLambda(retainView, 2).invoke() }
                }.show()
            }
        }
    }
}
