// Stand-in for RxFFmpeg's RxFFmpegSubscriber (not served): receives the progress and the end of an ffmpeg run.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {

    volatile Process process;
    volatile boolean disposed;

    public abstract void onFinish();

    /**
     * progress in percent of the input's duration, progressTime in ms of output written.
     */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    /**
     * Stops the run; the subscriber then gets onCancel.
     */
    public void dispose() {
        disposed = true;
        Process running = process;
        if (running != null) {
            running.destroy();
        }
    }

    public boolean isDisposed() {
        return disposed;
    }
}
