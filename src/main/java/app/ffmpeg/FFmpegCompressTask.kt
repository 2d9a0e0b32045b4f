/*
 * Builds an ffmpeg argument list from level and bitrate, logs it, and runs it with callback as the
 * subscriber, so set the fields before calling execute.
 */
package app.ffmpeg

import app.log.AppLog2
import app.rx.SchedulerHolder
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

/**
 * Re-encodes one video with H.264. level 1 (high quality) to 3 (low quality) picks the encoder
 * speed and, when the target bitrate is unknown (0), the constant quality.
 */
class FFmpegCompressTask {
    var callback: RxFFmpegSubscriber? = null
    var level: Int = 2
    var bitrate: Int = 0

    fun execute(inputPath: String, outputPath: String) {
        val command = ArrayList<String>()
        command += listOf("ffmpeg", "-y", "-i", inputPath, "-c:v", "libx264")
        // A level at or below 1 counts as 1, and one above 2 counts as 3. For example, level 2
        // with bitrate 0 gives -preset fast -crf 28.
        command += listOf("-preset", if (level <= 1) "medium" else if (level == 2) "fast" else "veryfast")
        if (bitrate > 0) {
            // A set bitrate replaces -crf, so level then only picks the preset.
            command += listOf("-b:v", bitrate.toString())
        } else {
            command += listOf("-crf", if (level <= 1) "23" else if (level == 2) "28" else "33")
        }
        command += listOf("-c:a", "aac", "-movflags", "+faststart", outputPath)
        AppLog2.log("FFmpegCompressTask", "command: " + command.joinToString(" "))
        // The command is logged even when no callback is set, but it runs only when one is.
        val subscriber = callback ?: return
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(command.toTypedArray())
            .a(SchedulerHolder.scheduler())
            .b(subscriber)
    }
}
