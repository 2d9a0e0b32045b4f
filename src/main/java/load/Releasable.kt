/*
 * Declares a single release call for objects that hold something until their owner ends.
 */
package load

/**
 * Something that lets go of what it holds when its owner is done with it.
 */
interface Releasable {
    fun release()
}
