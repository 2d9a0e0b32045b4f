/*
 * Inserts an emoji by walking down one codepoint per level. Missing children are created with room
 * for one child, and the metadata is stored at the node of the last codepoint.
 */
package androidx.emoji2.text

import android.util.SparseArray

/**
 * A node of the emoji trie: its children by codepoint and the emoji ending here.
 */
class A_2(defaultChildrenSize: Int) {
    private val children = SparseArray<A_2>(defaultChildrenSize)

    @JvmField
    var data: D_2? = null

    /** Puts [metadata] under its codepoints [start]..[end]. */
    fun a(metadata: D_2, start: Int, end: Int) {
        var node = children.get(metadata.getCodepointAt(start))
        if (node == null) {
            node = A_2(1)
            children.put(metadata.getCodepointAt(start), node)
        }
        // Example: for start 0 and end 1, the child for codepoint 0 is found or made, the
        // recursion runs with start 1, and data lands on that child's child for codepoint 1.
        if (end > start) {
            node.a(metadata, start + 1, end)
        } else {
            node.data = metadata
        }
    }
}
