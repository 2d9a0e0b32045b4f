package app.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.r_2;

import app.log.AppLog2;
import app.util.FileUtils;
import app.util6.AppUtils;

import java.io.File;

/**
 * Copies a temporary file to its final location, deletes the temporary file, registers the result
 * in the media store and hands the final file to the listener on the main thread.
 */
public final class TempFileMoveTask implements Runnable {
    public final String tempPath;
    public final Context context;
    public final long timestamp;
    public final CompressListener callback;

    public TempFileMoveTask(String tempPath, Context context, long timestamp, CompressListener callback) {
        this.tempPath = tempPath;
        this.context = context;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final void run() {
        File tempFile = new File(tempPath);
        String finalPath = FFmpegHelper.getFinalPath(tempPath);
        // finalPath always contains a slash from the DCIM root. For example "root/dir/a.mp4"
        // splits into parent "root/dir" and name "a.mp4".
        String parentDir = finalPath.substring(0, finalPath.lastIndexOf("/"));
        File finalFile = FileUtils.copyFile(tempFile, parentDir, finalPath.replace(parentDir + "/", ""), false);
        // The temporary file is deleted only after the copy call has returned.
        FileUtils.deleteRecursive(tempFile, new String[]{null});
        AppLog2.log("FFmpegHelper", "wraper filePath tmp = " + tempPath + " realPath " + finalPath);
        AppUtils.insertVideoToMediaStore(context, finalPath, timestamp);
        new Handler(Looper.getMainLooper()).post(new r_2(25, callback, finalFile));
        // Cleared on this thread, possibly before the listener has run on the main thread.
        FFmpegHelper.isCompressing = false;
    }
}
