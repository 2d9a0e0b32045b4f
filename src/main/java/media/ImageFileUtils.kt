/*
 * Recreates VideoMedia objects from a parcel and makes arrays of them for the Parcelable
 * machinery.
 */
package media

import android.os.Parcel
import android.os.Parcelable
import com.media.picker.bean.VideoMedia

/**
 * Parcel creator chosen by kind; kind 0 reads a VideoMedia in the order writeToParcel wrote it.
 */
class ImageFileUtils(private val kind: Int) : Parcelable.Creator<VideoMedia> {

    override fun createFromParcel(source: Parcel): VideoMedia {
        // The when has only an else branch, so every kind, not just 0, reads the same way.
        when (kind) {
            else -> return VideoMedia(source).apply {
                // After the VideoMedia(source) constructor, the parcel must hold a long and then
                // two ints. A different order on the writing side would shift every value.
                duration = source.readLong()
                width = source.readInt()
                height = source.readInt()
            }
        }
    }

    override fun newArray(size: Int): Array<VideoMedia?> {
        when (kind) {
            else -> return arrayOfNulls(size)
        }
    }
}
