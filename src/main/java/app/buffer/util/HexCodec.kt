/*
 * Maps one hex character to its value from 0 to 15. For example, 'b' is 'b' - 'a' + 10 = 11, and
 * 'F' is 15.
 */
package app.buffer.util

object HexCodec {
    /**
     * The value of one hex digit in either case; any other character is rejected.
     */
    @JvmStatic
    fun digitValue(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
