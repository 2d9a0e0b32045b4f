/*
 * position is a second name for index and reads and writes the same field. The no-argument
 * constructor leaves mediaInfo unset, so reading mediaInfo before it is assigned throws.
 */
package storage.media

import com.media.picker.bean.MediaInfo

/**
 * A checked item: its place in the group's list, the group's position and the item itself.
 */
class MediaIndex() {
    var index: Int = 0
    var groupPos: Int = 0
    lateinit var mediaInfo: MediaInfo

    var position: Int
        get() = index
        set(value) {
            index = value
        }

    constructor(index: Int, groupPos: Int, mediaInfo: MediaInfo) : this() {
        this.index = index
        this.groupPos = groupPos
        this.mediaInfo = mediaInfo
    }
}
