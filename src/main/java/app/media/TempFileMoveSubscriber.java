/*
 * On ffmpeg completion, copies the file at tempPath into the DCIM/znxcgj folder under the name
 * taken from path, deletes the source, registers the copy in the media store, clears
 * FFmpegHelper.isCompressing and passes the final file to the callback.
 */
package app.media;

import app.compress.CompressCallback;
import app.log.AppLog2;
import app.util.AppContext;
import app.util.FileUtils;
import app.util6.AppUtils;

import java.io.File;

public final class TempFileMoveSubscriber extends ProgressSubscriber {
    public final String tempPath;

    public TempFileMoveSubscriber(CompressCallback compressCallback, String tempPath, long timestamp, String mtPath) {
        super(compressCallback, tempPath);
        // path and tempPath differ: super.path holds the tempPath argument and supplies the
        // result's name, while this field holds mtPath, the file actually copied.
        this.tempPath = mtPath;
        this.timestamp = timestamp;
    }

    @Override
    public final void onFinish() {
        File tempFile = new File(this.tempPath);
        // Only the file name of path is kept; for example, a path ending in a_x_1.mp4 lands at
        // <DCIM>/znxcgj/a_x_1.mp4.
        String finaPath = FFmpegHelper.getFinalPath(path);
        File finalFile = new File(finaPath);
        FileUtils.copyFile(tempFile, finalFile.getParent(), finalFile.getName(), true);
        FileUtils.deleteRecursive(tempFile, new String[]{null});
        AppLog2.log("FFmpegHelper", "wraper filePath tmp = " + super.path + " realPath " + finaPath);
        AppUtils.insertVideoToMediaStore(AppContext.getApplication(), finaPath, this.timestamp);
        FFmpegHelper.isCompressing = false;
        if (this.callback != null) {
            ((CompressCallback) this.callback).onFileReady(finalFile);
        }

    }
}
