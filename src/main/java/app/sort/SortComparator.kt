/*
 * One Comparator whose kind picks both the field and the direction; descending kinds pass b before
 * a to compareValues. Group kinds read either MediaInfoHolder.mediaInfos (13-15) or plain lists
 * (20-23), reducing each group to its first item's addDate or the sum of its sizes. An unknown
 * kind throws IllegalArgumentException on the first comparison, not at construction.
 */
package app.sort

import app.assay.AppAssayInfo
import com.media.picker.bean.MediaInfo
import com.pellenor.manager.charging.flower.network.response.FlowerDetail
import storage.media.MediaGroup
import storage.media.MediaInfoHolder

/**
 * kind picks what is compared: 3-4 flower days (calendar, pager: newest first), 5 apps' traffic (large
 * first), 8 compressible videos (large size first), 13-15 repeat groups (first item's date old/new, group
 * size large), 16 kept groups (last kept first),
 * 17-19 the other photos / screenshots / videos lists (newest first, as the scan fills them),
 * 20-23 similar groups (first item's date old/new, group size large/small), 24-27 media items
 * (date old/small size/new/large size), 28 videos (large size first), 29 a similar group's best (largest) photo first.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            // b before a gives descending order, so a later datetime sorts first.
            3 -> compareValues((b as FlowerDetail).datetime, (a as FlowerDetail).datetime)
            4 -> compareValues((b as FlowerDetail).datetime, (a as FlowerDetail).datetime)
            5 -> compareValues((b as AppAssayInfo).total, (a as AppAssayInfo).total)
            8 -> compareValues((b as MediaInfo).size, (a as MediaInfo).size)
            // Ascending: the group whose first item is older comes first, and an empty group
            // counts as date 0 and leads.
            13 -> compareValues(firstDate(holderItems(a)), firstDate(holderItems(b)))
            14 -> compareValues(firstDate(holderItems(b)), firstDate(holderItems(a)))
            // Groups compare by summed size: sizes 5 and 3 give 8, which sorts before a group of
            // 6.
            15 -> compareValues(totalSize(holderItems(b)), totalSize(holderItems(a)))
            // Higher groupId sorts first.
            16 -> compareValues((b as MediaGroup).groupId, (a as MediaGroup).groupId)
            17, 18, 19 -> compareValues((b as MediaInfo).addDate, (a as MediaInfo).addDate)
            20 -> compareValues(firstDate(groupItems(a)), firstDate(groupItems(b)))
            21 -> compareValues(firstDate(groupItems(b)), firstDate(groupItems(a)))
            22 -> compareValues(totalSize(groupItems(b)), totalSize(groupItems(a)))
            23 -> compareValues(totalSize(groupItems(a)), totalSize(groupItems(b)))
            24 -> compareValues((a as MediaInfo).addDate, (b as MediaInfo).addDate)
            25 -> compareValues((a as MediaInfo).size, (b as MediaInfo).size)
            26 -> compareValues((b as MediaInfo).addDate, (a as MediaInfo).addDate)
            27 -> compareValues((b as MediaInfo).size, (a as MediaInfo).size)
            28 -> compareValues((b as MediaInfo).size, (a as MediaInfo).size)
            29 -> compareValues((b as MediaInfo).size, (a as MediaInfo).size)
            else -> throw IllegalArgumentException("Unknown sort kind $kind")
        }
    }

    /**
     * Every element must be a MediaInfo or the cast throws; a new list is built on every
     * comparison.
     */
    private fun holderItems(holder: Any?): List<MediaInfo> =
        (holder as MediaInfoHolder).mediaInfos.map { it as MediaInfo }

    private fun groupItems(group: Any?): List<MediaInfo> = (group as List<*>).map { it as MediaInfo }

    /**
     * Uses the list's own order, not its minimum, and gives 0 for an empty list.
     */
    private fun firstDate(items: List<MediaInfo>): Long = items.firstOrNull()?.addDate ?: 0L

    private fun totalSize(items: List<MediaInfo>): Long = items.sumOf { it.size }
}
