/*
 * Listeners must implement both methods; neither has a default body.
 */
package ui

/**
 * Callbacks of StateToolbarView: the select-all or select-mode state changed, or the single action
 * was tapped.
 */
interface StateToolbarListener {
    fun onStateChanged(allChoice: Boolean, isEditing: Boolean)

    fun onAction()
}
