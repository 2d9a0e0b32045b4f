// Stand-in for RxFFmpeg's command flow (not served; the shrunk copy calls a(scheduler) and b(subscriber)): runs ffmpeg on a
// background thread, reads progress from its stderr (time= against Duration:) and reports it to the subscriber.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RxFFmpegCommand {

    private static final String TAG = "RxFFmpeg";
    private static final Pattern DURATION = Pattern.compile("Duration:\\s*(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=\\s*(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final String[] command;
    private final boolean debug;
    private Executor delivery;

    RxFFmpegCommand(String[] command, boolean debug) {
        this.command = command;
        this.debug = debug;
    }

    /**
     * The scheduler the subscriber hears on: an Executor is used as it is; any other (the main
     * thread scheduler) means the main thread.
     */
    public RxFFmpegCommand a(Object scheduler) {
        // Any scheduler that is not an Executor means the main thread here, unlike RxJava, which
        // delivers on whatever scheduler it is given.
        if (scheduler instanceof Executor) {
            delivery = (Executor) scheduler;
        }
        return this;
    }

    public void b(RxFFmpegSubscriber subscriber) {
        Executor executor = delivery;
        if (executor == null) {
            Handler main = new Handler(Looper.getMainLooper());
            executor = main::post;
        }
        Executor deliver = executor;
        Thread thread = new Thread(() -> run(subscriber, deliver), "rxffmpeg");
        thread.setDaemon(true);
        thread.start();
    }

    private void run(RxFFmpegSubscriber subscriber, Executor deliver) {
        List<String> args = new ArrayList<>();
        args.add(RxFFmpegInvoke.FFMPEG);
        List<String> given = Arrays.asList(command);
        // The command starts with the program's name, as on a command line.
        args.addAll(!given.isEmpty() && "ffmpeg".equals(given.get(0)) ? given.subList(1, given.size()) : given);
        String lastLine = "";
        int exitCode;
        try {
            // This starts a separate ffmpeg process, whereas RxFFmpeg runs its bundled native
            // ffmpeg inside the app's own process.
            Process process = new ProcessBuilder(args).start();
            subscriber.process = process;
            // No input: an overwrite prompt reads end of input and ffmpeg stops instead of waiting.
            process.getOutputStream().close();
            process.getInputStream().close();
            long durationMs = 0;
            Reader err = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            int ch;
            while ((ch = err.read()) != -1) {
                // Progress lines end in '\r', the others in '\n'.
                if (ch != '\r' && ch != '\n') {
                    line.append((char) ch);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                lastLine = text;
                if (debug) {
                    Log.d(TAG, text);
                }
                Matcher duration = DURATION.matcher(text);
                if (durationMs == 0 && duration.find()) {
                    durationMs = millis(duration);
                }
                Matcher time = TIME.matcher(text);
                if (time.find()) {
                    long timeMs = millis(time);
                    int progress = durationMs > 0 ? (int) Math.min(100, timeMs * 100 / durationMs) : 0;
                    deliver.execute(() -> subscriber.onProgress(progress, timeMs));
                }
            }
            if (line.length() > 0) {
                lastLine = line.toString();
            }
            exitCode = process.waitFor();
        } catch (IOException e) {
            String message = e.getMessage();
            deliver.execute(() -> subscriber.onError(message));
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            subscriber.process.destroy();
            deliver.execute(subscriber::onCancel);
            return;
        } finally {
            subscriber.process = null;
        }
        if (subscriber.disposed) {
            deliver.execute(subscriber::onCancel);
        } else if (exitCode == 0) {
            deliver.execute(subscriber::onFinish);
        } else {
            String message = "ffmpeg exited with code " + exitCode + ": " + lastLine;
            deliver.execute(() -> subscriber.onError(message));
        }
    }

    private static long millis(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000);
    }
}
