/*
 * Holds one selection list and listener, shared by all callers through the companion object.
 */
package app.picker.selection

import app.picker.select.FragmentSelectListener
import com.media.picker.bean.ImageMedia

abstract class MediaSelection {

    companion object {

        @JvmStatic
        val selectedMedia: ArrayList<ImageMedia> = ArrayList()

        @JvmStatic
        var listener: FragmentSelectListener? = null

        @JvmStatic
        fun deselect(imageMedia: ImageMedia) {
            // Missing items are ignored, so the listener never hears about them.
            if (selectedMedia.contains(imageMedia)) {
                selectedMedia.remove(imageMedia)
                listener?.notifyMediaSelected(imageMedia, false)
            }
        }
    }

}
