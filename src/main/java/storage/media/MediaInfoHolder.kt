/*
 * Holds a mutable list of MediaInfo items with a flag for whether they can be selected.
 */
package storage.media

import com.media.picker.bean.MediaInfo

class MediaInfoHolder {
    var isSelectable: Boolean = true
    val mediaInfos: MutableList<MediaInfo> = mutableListOf()
}
