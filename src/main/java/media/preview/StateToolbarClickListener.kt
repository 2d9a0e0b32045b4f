/*
 * Handles toolbar clicks by flipping a flag on the StateToolbarView, redrawing it and passing both
 * flags to its listener, if one is set.
 */
package media.preview

import android.view.View
import com.zalneren.cleanup.widget.StateToolbarView

class StateToolbarClickListener(
    private val toolbar: StateToolbarView,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Action 0 branches on the toolbar's state. Ordinal 0 toggles allChoice and shows the
        // normal state, 1 toggles isEditing and shows the overlap state, 2 only calls onAction,
        // and other ordinals do nothing. Any other action toggles allChoice and shows the overlap
        // state.
        when(action) {
            0 -> {
                when (toolbar.state.ordinal) {
                    0 -> {
                        toolbar.allChoice = !toolbar.allChoice
                        toolbar.showNormalState()
                        toolbar.listener?.onStateChanged(toolbar.allChoice, toolbar.isEditing)
                    }
                    1 -> {
                        toolbar.isEditing = !toolbar.isEditing
                        toolbar.showOverlapState()
                        toolbar.listener?.onStateChanged(toolbar.allChoice, toolbar.isEditing)
                    }
                    2 -> toolbar.listener?.onAction()
                }
            }
            else -> {
                toolbar.allChoice = !toolbar.allChoice
                toolbar.showOverlapState()
                toolbar.listener?.onStateChanged(toolbar.allChoice, toolbar.isEditing)
            }
        }
    }

}
