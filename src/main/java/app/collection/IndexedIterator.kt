/*
 * Walks any AbstractList by position, returning each element in order until index reaches size.
 */
package app.collection

import kotlin.collections.AbstractList

class IndexedIterator(val list: AbstractList<*>) : Iterator<Any?> {
    var index = 0

    override fun hasNext(): Boolean {
        return index < list.size
    }

    override fun next(): Any? {
        return list[index++]
    }
}
