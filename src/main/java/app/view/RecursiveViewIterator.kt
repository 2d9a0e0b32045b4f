package app.view

import android.view.View

/**
 * Depth-first iterator over a view tree. After returning a node it descends into the
 * iterator that [transform] gives for that node, and climbs back up to the nearest
 * ancestor iterator that still has items once the current one is exhausted.
 */
class RecursiveViewIterator(
    initial: Iterator<View>,
    /** maps a node to its child iterator, or null for a leaf */
    private val transform: (View) -> Iterator<View>?,
) : Iterator<View> {

    /** iterators of the ancestors still being walked */
    private val stack = ArrayList<Iterator<View>>()
    private var currentScope: Iterator<View> = initial

    /**
     * next() keeps currentScope non-empty while any ancestor still has items, so this alone
     * reflects the whole tree.
     */
    override fun hasNext(): Boolean = currentScope.hasNext()

    override fun next(): View {
        val current = currentScope.next()
        val nested = transform(current)
        // Empty child iterators are never pushed, so a childless group is treated like a leaf.
        if (nested != null && nested.hasNext()) {
            // descend into the nested iterator
            stack.add(currentScope)
            currentScope = nested
        } else {
            // pop back to the nearest ancestor that still has items
            while (!currentScope.hasNext() && stack.isNotEmpty()) {
                // This loops because several levels can finish at once, such as the last leaf of a
                // last child.
                currentScope = stack.last()
                stack.removeAt(stack.size - 1)
            }
        }
        return current
    }

}
