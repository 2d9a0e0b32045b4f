package app.media;

import app.compress.CompressCallback;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * Forwards ffmpeg progress to the callback; subclasses handle completion.
 */
public abstract class ProgressSubscriber extends RxFFmpegSubscriber {

    public final CompressListener callback;
    public final String path;
    /**
     * Not final, so subclasses can set it after calling this constructor.
     */
    public long timestamp;

    public ProgressSubscriber(CompressCallback compressCallback, String originalPath) {
        this.callback = compressCallback;
        this.path = originalPath;
    }

    @Override
    public final void onProgress(int progress, long progressTime) {
        // The cast below holds because the field is only assigned from a CompressCallback. A null
        // callback just drops progress.
        if (this.callback != null) {
            ((CompressCallback) this.callback).onProgressUpdate(progress, progressTime);
        }
    }

    @Override
    public final void onError(String message) {
        // Errors are not forwarded to the callback.
    }

    @Override
    public final void onCancel() {
        // Cancellation is not forwarded to the callback.
    }
}
