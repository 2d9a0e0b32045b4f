package app.view

import android.view.View
import android.view.ViewGroup

/**
 * A mutable iterator over a `ViewGroup`'s direct children by index; [remove] removes
 * the child last returned from the group.
 */
class ViewGroupIterator(private val group: ViewGroup) :
    MutableIterator<View> {

    private var index: Int = 0

    override fun hasNext(): Boolean = index < group.childCount

    /**
     * An index past the last child throws.
     */
    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        // Stepping back makes the next call return the child that shifted into the removed slot.
        group.removeViewAt(--index)
    }
}
