/*
 * Builds file paths for outputs and runs an ffmpeg command through RxFFmpegInvoke. compress picks
 * a -q:v quality from the format string, asks buildOutputPath for a .jpg path in the public
 * DCIM/znxcgj folder, removes any file already there, and starts the command with an
 * ImageMediaStoreTask as subscriber. buildTempPath places a file with the same extension under the
 * cache folder tempDir, and getFinalPath maps any file name into DCIM/znxcgj, which
 * TempFileMoveSubscriber uses as its copy target. isCompressing is shared across threads.
 */
package app.media;

import android.os.Environment;

import app.compress.CompressCallback;
import app.log.AppLog2;
import app.rx.SchedulerHolder;
import app.util.AppContext;

import com.media.picker.bean.MediaInfo;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

public abstract class FFmpegHelper {
   /**
    * Cache-folder root for temporary outputs, set once when the class loads, so AppContext must
    * already hold the application by then.
    */
   public static final String tempDir;
    /**
     * Volatile, so a write from a worker thread is seen by other threads; TempFileMoveSubscriber
     * clears it after moving a result.
     */
    public volatile static boolean isCompressing;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append(AppContext.getApplication().getCacheDir().getAbsolutePath());
        sb.append(("/compress_video"));
        tempDir = sb.toString();
    }

    public static void compress(MediaInfo mediaInfo, String compressFormat, CompressCallback compressCallback) {
        String path = mediaInfo.path;
        AppLog2.log("FFmpegHelper", "path = " + path);
        File videoFile = new File(path);
        try {
            // ffmpeg -q:v value for the chosen size option
            String quality;
            // For example, "znxcgj_l" gives 8, a coarser quality than "znxcgj_h" at 2; an unknown
            // format falls back to 2.
            switch (compressFormat) {
                case "znxcgj_h":
                    quality = "2";
                    break;
                case "znxcgj_l":
                    quality = "8";
                    break;
                case "znxcgj_m":
                    quality = "5";
                    break;
                default:
                    quality = "2";
                    break;
            }
            String path2 = FFmpegHelper.buildOutputPath(videoFile, compressFormat);
            File compressedImage = new File(path2);
            // Removes any file already at the output path before ffmpeg writes there; the result
            // of delete is ignored.
            if (compressedImage.exists()) {
                compressedImage.delete();
            }
            ProgressSubscriber compressSubscriber = new ImageMediaStoreTask( compressCallback,path2);
            // The argument array hands ffmpeg the input path, the -q:v quality and the output path
            // as separate elements, so paths with spaces need no quoting.
            RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(new String[]{"ffmpeg", "-i", videoFile.getAbsolutePath(), "-q:v", quality, compressedImage.getAbsolutePath()})
                    .a(SchedulerHolder.scheduler())
                    .b(compressSubscriber);
        } catch (Exception e) {
            // Any failure here, such as a file name without a dot, is only printed, and the
            // callback is not told.
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the last name part of path; for example, /x/cache/compress_video/a_m_1.mp4
     * becomes <DCIM>/znxcgj/a_m_1.mp4. No folder is created here.
     */
    public static String getFinalPath(String path) {
        String name = new File(path).getName();
        @SuppressWarnings("deprecation")
        String rootPath = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM).getAbsolutePath() + "/znxcgj/";
        return rootPath + name;
    }

    public static String buildOutputPath(File videoFile, String push_cacha_size) {
        String videoNameNoExt = videoFile.getName();
        // Cuts at the first dot, so clip.v2.mp4 gives clip; a name with no dot makes indexOf
        // return -1, and substring then throws.
        String videoNameNoExt2 = videoNameNoExt.substring(0, videoNameNoExt.indexOf((".")));
        StringBuilder sb = new StringBuilder();
        sb.append(videoNameNoExt2);
        sb.append("_");
        sb.append(push_cacha_size);
        sb.append("_");
        // The millisecond time keeps repeated runs on one source from sharing a name, as in
        // clip_znxcgj_m_<millis>.jpg.
        sb.append(System.currentTimeMillis());
        sb.append(".jpg");
        videoNameNoExt2 = sb.toString();
        StringBuilder buildPath = new StringBuilder();
        @SuppressWarnings("deprecation")
        String rootPath = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM).getAbsolutePath() + "/znxcgj/";
        buildPath.append(rootPath);
        buildPath.append(videoNameNoExt2);
        String newAbsolutePath = buildPath.toString();
        // Creates the DCIM/znxcgj folder if it is missing; the result of mkdirs is not checked.
        new File(newAbsolutePath).getParentFile().mkdirs();
        AppLog2.log("FFmpegHelper", "newAbsolutePath = " + newAbsolutePath);
        return newAbsolutePath;
    }

    public static String buildTempPath(File videoFile, String push_cacha_size) {
        String videoNameNoExt = videoFile.getName();
        // The extension is everything from the first dot, so clip.v2.mp4 yields the name clip and
        // the extension .v2.mp4, giving tempDir/clip_<format>_<millis>.v2.mp4.
        String fileExtension = videoNameNoExt.substring(videoNameNoExt.indexOf((".")));
        String videoNameNoExt2 = videoNameNoExt.substring(0, videoNameNoExt.indexOf((".")));
        StringBuilder sb = new StringBuilder();
        sb.append(videoNameNoExt2);
        sb.append("_");
        sb.append(push_cacha_size);
        sb.append("_");
        sb.append(System.currentTimeMillis());
        sb.append(fileExtension);
        videoNameNoExt2 = sb.toString();
        StringBuilder buildPath = new StringBuilder();
        buildPath.append(tempDir);
        buildPath.append("/");
        buildPath.append(videoNameNoExt2);
        String newAbsolutePath = buildPath.toString();
        new File(newAbsolutePath).getParentFile().mkdirs();
        AppLog2.log("FFmpegHelper", "newAbsolutePath = " + newAbsolutePath);
        return newAbsolutePath;
    }

    /**
     * A compressed video is written to the cache folder first and moved to DCIM when done.
     */
    public static String getOutputPath(File videoFile, String compressFormat) {
        return buildTempPath(videoFile, compressFormat);
    }
}
