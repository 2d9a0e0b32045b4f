/*
 * Deselects the given media in the shared selection. The index argument is ignored.
 */
package app.picker.select

import app.picker.selection.MediaSelection
import com.media.picker.bean.ImageMedia

/**
 * 媒体选择取消Lambda
 */
object MediaSelectLambda : Function2<ImageMedia, Int, Unit> {
    override fun invoke(mediaLocalInfo: ImageMedia, index: Int) {
        MediaSelection.deselect(mediaLocalInfo)
    }
}
