/*
 * Android view model holding the compression screen's media list, current selection and the
 * video/image flag.
 */
package app.compress2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.compress.CompressListViewModel
import com.media.picker.bean.MediaInfo

class CompressViewModel(val app: Application) : AndroidViewModel(app) {
    var isVideo = false // 是否是视频
    var currentBucket: CompressListViewModel? = null
    var selectedMedia: MediaInfo? = null // 选中的图片或者视频
    val mediaList = ArrayList<MediaInfo>()
    val selectedList = ArrayList<MediaInfo>()

    val appContext: Application
        get() = app

    /**
     * Adds up the sizes of selectedList, so an empty selection gives 0.
     */
    fun computeTotalSize(): Long {
        return selectedList.sumOf { it.size }
    }
}
