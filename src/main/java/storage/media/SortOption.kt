/*
 * Pairs a SortType with its display text and a selection flag, plus begin and end times that start
 * at -1.
 */
package storage.media

import sort.SortType

class SortOption(val type: SortType, val sortInfo: String, var selected: Boolean) {
    var beginTime: Long = -1
    var endTime: Long  = -1
}
