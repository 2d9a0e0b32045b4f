package app.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/**
 * Yields [view] and then, if it is a [ViewGroup], everything from its [ChildIterator].
 */
internal suspend fun SequenceScope<View>.ViewTreeSequenceBuilder(view: View) {
    // The view is yielded before any of its descendants.
    yield(view)
    (view as? ViewGroup)?.let { yieldAll(ChildIterator(it, 1)) }
}
