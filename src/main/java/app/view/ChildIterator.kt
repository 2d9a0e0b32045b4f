/*
 * Picks its delegate once at construction and forwards hasNext and next to it. Kind 1 gives
 * RecursiveViewIterator the group's iterator and ViewToChildrenMapper, and every other kind uses
 * ViewGroupIterator alone.
 */
package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Iterates a [ViewGroup]'s views; kind 1 walks every descendant depth-first.
 */
class ChildIterator(group: ViewGroup, kind: Int) : Iterator<View> {

    private val delegate: Iterator<View> = when (kind) {
        1 -> RecursiveViewIterator(ViewGroupIterator(group), ViewToChildrenMapper)
        else -> ViewGroupIterator(group)
    }

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): View = delegate.next()
}
