/*
 * Passes loaded media and folders to the view model inside viewModelScope, so the work is
 * cancelled once the view model is cleared.
 */
package app.picker.select

import androidx.lifecycle.viewModelScope
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import kotlinx.coroutines.launch

/**
 * 媒体更新Lambda
 */
class MediaUpdateLambda(
    val presenter: MediaPickerViewModel
) : Function2<List<ImageMedia>, List<MediaFolder>, Unit> {
    override fun invoke(medias: List<ImageMedia>, folders: List<MediaFolder>) {
        presenter.viewModelScope.launch {
            presenter.selectMediaAction(medias, folders)
        }
    }
}
