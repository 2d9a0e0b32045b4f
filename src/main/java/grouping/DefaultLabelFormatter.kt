/*
 * Compares two videos by width over height. For example, 1920x1080 and 1280x720 both give about
 * 1.778 and match, while 1440x1080 gives 1.333 and does not.
 */
package grouping

import app.media.query.MediaMatcher
import com.media.picker.bean.MediaInfo
import com.media.picker.bean.VideoMedia

/**
 * Pre-grouping of one day's videos: two videos may be similar only if their aspect ratios differ
 * by less than 0.05, the same bound the photo scan uses.
 */
class DefaultLabelFormatter : MediaMatcher {
    override fun isSimilar(mediaInfo1: MediaInfo, mediaInfo2: MediaInfo): Boolean {
        // Throws ClassCastException if either item is not a VideoMedia.
        val video1 = mediaInfo1 as VideoMedia
        val video2 = mediaInfo2 as VideoMedia
        val ratio1 = video1.width * 1.0 / video1.height
        val ratio2 = video2.width * 1.0 / video2.height
        return Math.abs(ratio1 - ratio2) < 0.05
    }
}
