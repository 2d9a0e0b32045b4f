/*
 * Holds result-screen state read by the click and finish handlers; @JvmField exposes mediaInfo to
 * Java as a plain field.
 */
package app.compress

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.media.picker.bean.MediaInfo

class CompressResultViewModel(app: Application): AndroidViewModel(app) {

    @JvmField
    var mediaInfo: MediaInfo? = null

    var mediaType = MediaType2.IMAGE

    var compressLevel = CompressLevel.MIDDLE

}
