package app.media.query

import com.media.picker.bean.MediaInfo

class SimilarityChecker(val pixelArrays: Map<MediaInfo, List<IntArray>>) : MediaMatcher {
    /**
     * Both media must be keys of pixelArrays or the !! throws. Only the common frame count is
     * compared, so no frames means similar.
     */
    override fun isSimilar(media1: MediaInfo, media2: MediaInfo): Boolean {
        val arr1 = pixelArrays[media1]!!
        val arr2 = pixelArrays[media2]!!
        val count = minOf(arr1.size, arr2.size)
        // any frame pair farther apart than the threshold makes the media dissimilar
        for (i in 0 until count) {
            if (ImageSimilarity.computeRmse(arr1[i], arr2[i]) > 40.0) {
                return false
            }
        }
        return true
    }
}
