/*
 * Holds the picker fragment weakly; once the fragment is gone, notifications do nothing.
 */
package app.picker.select

import com.media.picker.bean.ImageMedia
import java.lang.ref.WeakReference

/**
 * Tells the open picker page that the shared selection changed, so its cells and bottom bar
 * follow.
 */
class FragmentSelectListener(val fragmentRef: WeakReference<ImagePickerFragment>) {
    fun notifyMediaSelected(media: ImageMedia, selected: Boolean) {
        val fragment = fragmentRef.get() ?: return
        // Rebinds every cell with a null payload so the selection marks refresh.
        fragment.mediaAdapter?.notifyAllHolders(null)
        fragment.selectListener?.updateBottomBar(media)
    }
}
