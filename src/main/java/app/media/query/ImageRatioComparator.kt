/*
 * Scores two images by their aspect-ratio difference through MediaUtils; every kind value takes
 * the same path.
 */
package app.media.query

import com.media.picker.bean.ImageMedia

class ImageRatioComparator(val kind: Int) : (ImageMedia, ImageMedia) -> Double {
    override fun invoke(o1: ImageMedia, o2: ImageMedia): Double {
        return when (kind) {
            0 -> MediaUtils.aspectRatioDifference(o1, o2)
            else -> MediaUtils.aspectRatioDifference(o1, o2)
        }
    }
}
