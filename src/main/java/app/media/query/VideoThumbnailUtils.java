/*
 * Grabs a video frame near timeUs (in microseconds), using option 2, which is OPTION_CLOSEST_SYNC,
 * and requests it at 64 by 64, the size ImageSimilarity compares.
 */
package app.media.query;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public abstract class VideoThumbnailUtils {

    public static Bitmap getFrameThumbnail(MediaMetadataRetriever mediaMetadataRetriever, long timeUs) {
        return mediaMetadataRetriever.getScaledFrameAtTime(timeUs, 2, 64, 64);
    }
}
