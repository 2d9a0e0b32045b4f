/*
 * A contract for deciding whether two media items count as similar; each implementation defines
 * its own test.
 */
package app.media.query;

import com.media.picker.bean.MediaInfo;

public interface MediaMatcher {
    boolean isSimilar(MediaInfo mediaInfo1, MediaInfo mediaInfo2);
}
