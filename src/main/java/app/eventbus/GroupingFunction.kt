/*
 * A mutable pair key tagged with kind. set replaces both parts, and target plays no part in
 * equality or hashing.
 */
package app.eventbus

/**
 * Holder picked by [kind]. Kind 27: the reusable (family, style) key of the font asset state,
 * compared by both parts.
 */
class GroupingFunction(val kind: Int, var target: Any?) {
    var first: Any? = null
    var second: Any? = null

    fun set(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    override fun equals(other: Any?): Boolean {
        if (other !is GroupingFunction || other.kind != kind) return false
        return other.first == first && other.second == second
    }

    /**
     * The hash ignores kind and order, so (a, b) and (b, a) get the same value; equals still tells
     * them apart.
     */
    override fun hashCode(): Int = (first?.hashCode() ?: 0) xor (second?.hashCode() ?: 0)
}
