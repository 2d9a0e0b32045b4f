/*
 * The side a subscriber pulls items from, n at a time.
 */
package app.rx.streams

/**
 * The producer side of a subscription; request asks it for n more items.
 */
interface Upstream {
    fun request(n: Long)
}
