/*
 * Holds the latest media scan for the picker page and publishes it as a SelectMediaAction through
 * a state flow, so observers get the current folder together with the full media list.
 */
package app.picker.select

import androidx.lifecycle.ViewModel
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The picker's scan result: every image, its folders, and the folder being shown.
 */
class MediaPickerViewModel : ViewModel() {
    var folders: List<MediaFolder>? = null
    var medias: MutableList<ImageMedia> = ArrayList()
    var currentFolder: MediaFolder? = null
    val selectAction = MutableStateFlow<SelectMediaAction?>(null)

    /**
     * A new scan result shows its first folder, the one holding every image.
     */
    fun selectMediaAction(medias: List<ImageMedia>, folders: List<MediaFolder>) {
        // toMutableList makes a new list, so later edits here leave the caller's list alone.
        this.medias = medias.toMutableList()
        this.folders = folders
        // An empty folder list leaves currentFolder null.
        currentFolder = folders.firstOrNull()
        selectAction.value = SelectMediaAction(currentFolder, this.medias)
    }
}
