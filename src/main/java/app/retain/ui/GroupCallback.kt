/*
 * Keeps a group's all-selected flag in step with its items and forwards each change to the owning
 * holder's onSelect.
 */
package app.retain.ui

import com.zalneren.cleanup.db.entity.SavePicEntity
import storage.media.MediaGroup

/**
 * Listener of one group's gallery strip; owner is the holder showing [mediaGroup].
 */
class GroupCallback(val mediaGroup: MediaGroup, val owner: GroupPagerHolder) {

    /**
     * An item's selection changed: the group counts as all selected only while every item is, and
     * the page hears of the item.
     */
    fun onSelectChanged(media: SavePicEntity) {
        // all is true for an empty list, so an empty group counts as all selected.
        mediaGroup.allSelected = mediaGroup.medias.all { it.isSelected }
        // Nothing is called while onSelect is null.
        owner.onSelect?.invoke(media)
    }
}
