/*
 * An AccessibilityViewCommand whose perform ignores the arguments and returns dismissView on the
 * target view, so implementers supply only dismissView.
 */
package app.accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

/**
 * The accessibility dismiss action of a view: [dismissView] runs when the action is performed.
 */
interface ViewCommand : AccessibilityViewCommand {
    fun dismissView(child: View): Boolean

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        dismissView(view)
}
