/*
 * Range check made before touching byteCount bytes at offset in a buffer of size bytes.
 */
package app.buffer

object Util {
    /**
     * Throws ArrayIndexOutOfBoundsException unless offset..offset+byteCount lies inside 0..size.
     */
    @JvmStatic
    fun checkOffsetAndCount(size: Int, offset: Int, byteCount: Int) {
        // Infix or binds tighter than <, so (offset or byteCount) < 0 holds when either value is
        // negative. Writing size - offset < byteCount avoids overflow in offset + byteCount.
        // Example: size 10, offset 4, byteCount 7 gives 6 < 7, so it throws.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
