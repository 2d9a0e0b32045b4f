/*
 * Collects the pieces of one PGS display set so that a bitmap cue can be built once all of them
 * are read.
 */
package app.captions

import androidx.media3.common.util.ParsableByteArray

/**
 * The parts of one PGS display set read so far: plane size, bitmap position and size, the
 * run-length coded bitmap and the palette.
 */
class BitmapCueBuilder {
    @JvmField
    val bitmapData = ParsableByteArray()

    /**
     * Holds 256 slots, one for each possible one-byte palette entry id.
     */
    @JvmField
    val colors = IntArray(256)

    /**
     * Tells whether palette entries have been written into colors for this display set.
     */
    @JvmField
    var colorsSet = false

    @JvmField
    var planeWidth = 0

    @JvmField
    var planeHeight = 0

    @JvmField
    var bitmapX = 0

    @JvmField
    var bitmapY = 0

    @JvmField
    var bitmapWidth = 0

    @JvmField
    var bitmapHeight = 0
}
