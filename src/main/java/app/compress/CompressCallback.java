/*
 * Routes compression progress and completion to one of three handlers picked by the type code
 * given at construction. Type 0 updates a CompressResultView's progress bar and completion state,
 * type 2 forwards to the overridable onProgress, and any other value only logs, plus a toast from
 * a DebugView on completion. The activity field is cast to CompressResultView or DebugView
 * according to type, so the object passed must match the code. The no-argument constructor leaves
 * activity null, which type 2 never reads.
 */
package app.compress;

import android.widget.ProgressBar;
import android.widget.Toast;

import app.binding.CompressResultBinding;
import app.log.AppLog2;
import app.media.CompressListener;

import com.evtaza.comm.base.ActivityView;
import com.media.picker.bean.VideoMedia;
import com.zalneren.cleanup.business.compress.CompressResultView;
import com.zalneren.cleanup.business.debug.DebugView;

import java.io.File;

public class CompressCallback implements CompressListener {
    /**
     * Fixed at construction; 0 and 2 have their own branches and every other value takes the
     * default branch in both callbacks.
     */
    public final int type;
    public final ActivityView activity;

    public CompressCallback(ActivityView activity, int typeId) {
        this.type = typeId;
        this.activity = activity;
    }

    /**
     * Type 2: a page's own listener, told through onProgress in its bar's scale (percent, or per
     * mille for a video); 100 comes only with the output file.
     */
    protected CompressCallback() {
        this(null, 2);
    }

    public void onProgress(int progress, File output) {
    }

    public final void onProgressUpdate(int percent, long currentTimeMs) {
        switch (this.type) {
            case 2:
                // A 100 from the compressor is reported as 99, so a subclass sees 100 only from
                // onFileReady, together with the output file; for example 100 becomes
                // onProgress(99, null).
                onProgress(percent == 100 ? 99 : percent, null);
                return;
            case 0:
                CompressResultView resultView = (CompressResultView) this.activity;
                CompressResultViewModel vm = (CompressResultViewModel) resultView.getViewModel();
                // Only video media moves the bar; a null view model or other media leaves it
                // unchanged.
                if ((vm != null ? vm.mediaInfo : null) instanceof VideoMedia) {
                    int logLevel = AppLog2.level;
                    AppLog2.log("CompressResultView", "视频压缩进度 progress = " + percent);
                    CompressResultBinding binding = resultView.binding;
                    ProgressBar p = binding != null ? (ProgressBar) binding.progressBar : null;
                    if (p != null) {
                        p.setProgress(percent);
                    }
                }
                return;
            default:
                int logLevel = AppLog2.level;
                AppLog2.log("ffmpeg", "onProgress " + percent + " progressTime " + currentTimeMs);
                return;
        }
    }

    public final void onFileReady(File outputFile) {
        String str = null;
        switch (this.type) {
            case 2:
                onProgress(100, outputFile);
                return;
            case 0:
                CompressResultView resultView = (CompressResultView) this.activity;
                // The output file and completed flag are stored before the media check, so they
                // are set for every media type; only video calls showCompleteState.
                resultView.outputFile = outputFile;
                resultView.isCompleted = true;
                CompressResultViewModel vm = (CompressResultViewModel) resultView.getViewModel();
                if ((vm != null ? vm.mediaInfo : null) instanceof VideoMedia) {
                    AppLog2.log("CompressResultView", "视频压缩完成");
                    CompressResultView.showCompleteState(resultView);
                }
                return;
            default:
                Toast.makeText(((DebugView) this.activity).getActivity(), "压缩外层测试完成", Toast.LENGTH_SHORT).show();
                int logLevel = AppLog2.level;
                StringBuilder stringBuilder = new StringBuilder();
                // With a null outputFile, str stays null and StringBuilder appends the text "null"
                // after "path".
                if (outputFile != null) {
                    str = outputFile.getAbsolutePath();
                }
                AppLog2.log("ffmpegHelper", stringBuilder.append(" file onFinish path").append(str).toString());
                return;
        }
    }
}
