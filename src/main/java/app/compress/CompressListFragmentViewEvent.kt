package app.compress

/**
 * What the compress list page switches on: another tab (FragmentChangeEvent) or another sort
 * (SortChangeEvent), stamped with the time it was made.
 */
sealed class CompressListFragmentViewEvent(val durationMillis: Long)
