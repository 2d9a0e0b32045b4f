/*
 * A mutable holder with no checks of its own; array stays null until assigned.
 */
package slice

/**
 * The part of a byte array a buffer exposes: the array, where the part starts and where it ends.
 */
class ByteArraySlice {
    var array: ByteArray? = null
    var offset = 0
    var limit = 0
}
