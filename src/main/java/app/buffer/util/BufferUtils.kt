/*
 * Helpers that work directly on okio's linked segments: comparing bytes across segment boundaries,
 * reading one line that ends in "\n" or "\r\n", and matching the buffer's leading bytes against an
 * Options trie. The trie walk reads segments in place without consuming anything, and it reports
 * whether it ran out of buffered bytes before it could decide.
 */
package app.buffer.util

import okio.Buffer
import okio.Options
import app.io.Segment

/**
 * Lowercase hex digits as bytes, so a nibble value 0..15 indexes its digit directly.
 */
val hexDigitBytes: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Compares bytes[1 until bytesLimit] with the bytes that follow segmentPos, moving to the next
 * segment whenever one ends. Index 0 is never compared here. If the chain ends before enough bytes
 * are read, segment.next!! throws.
 */
fun rangeEquals(
    segment: Segment,
    segmentPos: Int,
    bytes: ByteArray,
    bytesLimit: Int
): Boolean {

    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var segmentData = segment.data

    var i = 1
    while (i < bytesLimit) {
        if (segmentPos == segmentLimit) {
            segment = segment.next!!
            segmentData = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }

        if (segmentData[segmentPos] != bytes[i]) return false
        segmentPos++
        i++
    }

    return true
}


/**
 * byteCount is the offset of the '\n'. For "ab\r\n" with byteCount 3, this[2] is '\r', so "ab" is
 * read and 2 bytes are skipped. For "ab\n" with byteCount 2, "ab" is read and 1 byte is skipped.
 */
fun Buffer.readLine(byteCount: Long): String {
    return if (byteCount > 0 && this[byteCount - 1] == 0x0d.toByte()) {
        val result = this.readString(byteCount - 1, Charsets.UTF_8)
        this.skip(2) // Skip the \r\n.
        result
    } else {
        val result = this.readString(byteCount, Charsets.UTF_8)
        this.skip(1) // Skip the \n.
        result
    }
}

internal fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    // With an empty buffer, nothing can match. The result is -2 when the caller asked to be told
    // about truncation, otherwise -1.
    val head = this.head ?: return if (selectTruncated) -2 else -1

    // Holds the most recent option whose full bytes were matched on the way down the trie. It is
    // the fallback when a longer match fails.
    var result: Int = -1

    var trieIndex = 0
    var nextStep = -1

    // Set to null once the walk wraps around the circular segment list back to head, meaning every
    // buffered byte has been consumed.
    var buffer: Segment? = head
    var segmentPos = head.pos
    var segmentLimit = head.limit
    var segmentBytes = head.data
    val scanOrSelect = options.trie

    navigateTrie@ while (true) {
        // Every trie node starts with scanByte (a negative run length, or a count of choices)
        // followed by selectChoice.
        val scanByte = scanOrSelect[trieIndex++]

        val selectChoice = scanOrSelect[trieIndex++]
        // A value other than -1 means an option ends exactly at this node, so it becomes the
        // longest match so far.
        if (selectChoice != -1) {
            result = selectChoice
        }

        // Input is exhausted and this node's selectChoice has already been recorded, so the walk
        // stops and falls through to the final return.
        if (buffer == null) {
            break
        }

        if (scanByte < 0) {
            // A run of -scanByte bytes that must all match the buffer in order.
            val prefixIndex = trieIndex + -1 * scanByte
            while (true) {
                val b = segmentBytes[segmentPos++].toInt() and 0xff
                if (b != scanOrSelect[trieIndex++]) {
                    return result // There was no prefix.
                }

                val scanComplete = trieIndex == prefixIndex
                if (segmentPos == segmentLimit) {
                    buffer = buffer!!.next!!
                    segmentPos = buffer.pos
                    segmentLimit = buffer.limit
                    segmentBytes = buffer.data
                    if (buffer === head) {
                        // The buffer ran out: more bytes are needed unless the run just ended.
                        if (!scanComplete) break@navigateTrie
                        buffer = null
                    }
                }

                if (scanComplete) {
                    nextStep = scanOrSelect[trieIndex]
                    break
                }
            }
        } else {
            // Look for the next buffer byte among the scanByte choices of this node.
            val b = segmentBytes[segmentPos++].toInt() and 0xff
            // Choice bytes occupy [trieIndex, rangeEnd). The next step for the choice at k sits at
            // k + scanByte, so a node with 2 choices at indexes 10 and 11 keeps their steps at 12
            // and 13.
            val rangeEnd = trieIndex + scanByte
            while (true) {
                if (trieIndex == rangeEnd) {
                    return result // There was no prefix.
                }

                if (b == scanOrSelect[trieIndex]) {
                    nextStep = scanOrSelect[trieIndex + scanByte]
                    if (segmentPos == segmentLimit) {
                        buffer = buffer!!.next!!
                        segmentPos = buffer.pos
                        segmentLimit = buffer.limit
                        segmentBytes = buffer.data
                        if (buffer === head) {
                            buffer = null
                        }
                    }
                    break
                }

                trieIndex++
            }
        }

        // A non-negative step is a match; a negative one is the index of the next trie node.
        if (nextStep >= 0) return nextStep
        // Steps are stored negated, so a step of -40 continues at node index 40.
        trieIndex = -nextStep
    }
    // Reached only when bytes ran out mid-walk. If truncation was requested, this reports -2 even
    // when a shorter option was already found.
    return if (selectTruncated) -2 else result
}
