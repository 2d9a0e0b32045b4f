// Stand-in for RxFFmpeg's RxFFmpegInvoke (not served): runs Debian's ffmpeg with the command it is given.
package io.microshow.rxffmpeg;

public final class RxFFmpegInvoke {

    static final String FFMPEG = "/usr/bin/ffmpeg";

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private volatile boolean debug;

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * When on, ffmpeg's output lines go to the log.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * This returns the stub's own command object, where RxFFmpeg returns an RxJava Flowable.
     */
    public RxFFmpegCommand runCommandRxJava(String[] command) {
        return new RxFFmpegCommand(command, debug);
    }
}
