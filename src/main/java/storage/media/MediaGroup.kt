/*
 * Groups SavePicEntity items under an id and a position, with a group-wide selection flag.
 */
package storage.media

import com.zalneren.cleanup.db.entity.SavePicEntity

class MediaGroup(val groupId: Int, val position: Int, val medias: MutableList<SavePicEntity>) {
    var allSelected = false
    /**
     * Only true is pushed to every item; false clears the flag but leaves each item's isSelected
     * unchanged.
     */
    fun selectAll(selected: Boolean) {
        allSelected = selected
        if (allSelected) {
            medias.forEach { it.isSelected = true }
        }
    }
}
