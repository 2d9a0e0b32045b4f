/*
 * Removes the given positions from one group of the adapter and adds the count and total size of
 * the removed items to shared refs. It then records the group in the caller's collections: a group
 * still holding two or more items goes into groupsToUpdate with its indices, and any other group
 * goes into emptiedGroups.
 */
package app.repeat

import com.media.picker.bean.MediaInfo
import kotlin.jvm.internal.Ref
import storage.media.MediaIndex

class RemoveSelectionLambda(
    private val adapter: RepeatAdapter,
    private val groupsToUpdate: MutableMap<Int, List<MediaIndex>>,
    private val removedItems: MutableList<MediaInfo>,
    private val emptiedGroups: MutableList<Int>,
    private val removedCount: Ref.IntRef,
    private val removedSize: Ref.LongRef
) :
    Function2<Int, List<MediaIndex>, Unit> {
    override fun invoke(groupIndex: Int, indices: List<MediaIndex>) {
        // Items are removed one by one at their stored index, so each removal shifts the later
        // items. The indices must already allow for this. For example, with [a, b, c], indices [2,
        // 0] remove c and then a.
        indices.forEach { mediaIndex ->
            val item =
                adapter.groups[groupIndex].mediaInfos.removeAt(mediaIndex.index)
            removedCount.element++
            removedSize.element += item.size
        }

        if (adapter.groups[groupIndex].mediaInfos.size > 1) {
            groupsToUpdate[groupIndex] = indices
        } else {
            // A group left with exactly one item also has that item added to removedItems, while a
            // group left with none is only listed as emptied.
            if (adapter.groups[groupIndex].mediaInfos.size == 1) {
                removedItems.add(adapter.groups[groupIndex].mediaInfos[0])
            }
            emptiedGroups.add(groupIndex)
        }
    }
}
