package app.tabs

/**
 * Chooses how [TabLayoutMediator] builds its tabs.
 */
interface TabStyleProvider
