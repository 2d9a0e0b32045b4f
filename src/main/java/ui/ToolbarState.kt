/*
 * Plain constants with no data; ordinals follow declared order.
 */
package ui

/**
 * Modes of StateToolbarView: NORMAL select-all toggle, OVERLAP select mode with select-all, SINGLE
 * one action.
 */
enum class ToolbarState {
    NORMAL,
    OVERLAP,
    SINGLE
}
