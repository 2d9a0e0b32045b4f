/*
 * Reports toolbar callbacks on screen, tagged with the toolbar's number so that several demo
 * toolbars can be told apart.
 */
package app.debugtools

import android.app.Activity
import android.widget.Toast
import ui.StateToolbarListener

/**
 * Listener of the toolbar demo; [index] is the toolbar's place on the page. Each change is shown
 * as a toast.
 */
class ScrollWheelBase(private val activity: Activity, private val index: Int) : StateToolbarListener {

    override fun onStateChanged(allChoice: Boolean, isEditing: Boolean) {
        // For example, toolbar 2 entering edit mode without select-all shows "toolbar2
        // allChoice=false isEditing=true".
        Toast.makeText(activity, "toolbar$index allChoice=$allChoice isEditing=$isEditing", Toast.LENGTH_SHORT).show()
    }

    override fun onAction() {
        Toast.makeText(activity, "toolbar$index action", Toast.LENGTH_SHORT).show()
    }
}
