/*
 * Sorts media newest first by addDate; kinds 0 and 1 share the same order.
 */
package app.media.query

import com.media.picker.bean.MediaInfo

/**
 * Order of the compressible lists: kind 0 images, kind 1 videos, both newest first.
 */
class MediaSortComparator(private val kind: Int) : Comparator<MediaInfo> {
    override fun compare(a: MediaInfo, b: MediaInfo): Int {
        return when (kind) {
            // Putting b before a reverses the order, so addDate 200 sorts ahead of 100. Any other
            // kind throws.
            0, 1 -> compareValues(b.addDate, a.addDate)
            else -> throw IllegalArgumentException("Unknown sort kind $kind")
        }
    }
}
