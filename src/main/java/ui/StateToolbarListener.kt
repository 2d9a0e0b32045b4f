package ui

/**
 * Receives a StateToolbarView's changes: the select-all and editing flags, and its action button.
 */
interface StateToolbarListener {
    fun onStateChanged(allChoice: Boolean, isEditing: Boolean)

    fun onAction()
}
