/*
 * Kind 1 gives position 0 a span of 2 and every other position 1; other kinds always 1.
 */
package androidx.recyclerview.widget

/**
 * Span sizes picked by [kind]. Kind 1: the two-column media grid, whose first row is a header
 * across both columns.
 */
class s_2(private val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (kind) {
            1 -> if (position == 0) 2 else 1
            else -> 1
        }
    }
}
