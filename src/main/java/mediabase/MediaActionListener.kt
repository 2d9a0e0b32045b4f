/*
 * Declares the callbacks a media list sends for a tap on an item and for a change in its check
 * state.
 */
package mediabase

import com.media.picker.bean.MediaInfo

/**
 * Callbacks of a media list: a tap on an item and a change of its check state.
 */
interface MediaActionListener {
    fun onItemClick(position: Int, mediaInfo: MediaInfo)

    fun onSelectChanged(position: Int, mediaInfo: MediaInfo, isSelect: Boolean)
}
