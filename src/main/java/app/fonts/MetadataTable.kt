/*
 * Opens up the base flatbuffer Table's protected readers so callers can walk the emoji metadata.
 * assign re-points an existing instance, while table() makes a new instance for each element.
 */
package app.fonts

import androidx.emoji2.text.flatbuffer.Table
import java.nio.ByteBuffer

/**
 * A table of the emoji metadata flatbuffer (the metadata list or one of its items), with the
 * field offset, position and buffer open to its readers.
 */
class MetadataTable : Table() {

    /** Offset of the field at [vtableOffset], 0 when the field is absent. */
    fun offset(vtableOffset: Int): Int = __offset(vtableOffset)

    val position: Int
        get() = bb_pos

    val buffer: ByteBuffer
        get() = bb

    fun assign(position: Int, buffer: ByteBuffer): MetadataTable {
        // Returns this, so a reset and a read can be chained.
        __reset(position, buffer)
        return this
    }

    /** Table [index] of the table vector at [vtableOffset]. */
    fun table(vtableOffset: Int, index: Int): MetadataTable =
        MetadataTable().assign(__indirect(__vector(offset(vtableOffset)) + index * 4), bb)

    /** Length of the vector at [vtableOffset], 0 when it is absent. */
    fun vectorLength(vtableOffset: Int): Int {
        val o = offset(vtableOffset)
        return if (o != 0) __vector_len(o) else 0
    }

    /** Int [index] of the int vector at [vtableOffset], 0 when it is absent. */
    fun vectorInt(vtableOffset: Int, index: Int): Int {
        val o = offset(vtableOffset)
        // Ints are 4 bytes wide, so index 3 reads 12 bytes past the vector's first element.
        return if (o != 0) bb.getInt(__vector(o) + index * 4) else 0
    }
}
