/*
 * Adapts ffmpeg's subscriber callbacks for one video compression to a CompressCallback. It scales
 * progress, hands the finished file to a background move, and resets FFmpegHelper.isCompressing on
 * cancel or error.
 */
package app.media

import android.content.Context
import app.compress.CompressCallback
import app.log.AppLog2
import io.microshow.rxffmpeg.RxFFmpegSubscriber

/**
 * Hears one video compression: progress goes to the listener in per mille of the video's duration
 * (durationMillis), and the finished temp file is moved to DCIM off the main thread, the listener
 * getting the final file; the gallery row takes the video's duration.
 */
class VideoCompressCallback(
    private val outputPath: String,
    private val context: Context,
    private val durationMillis: Long,
    private val listener: CompressCallback?,
    private val startTime: Long
) : RxFFmpegSubscriber() {

    override fun onProgress(progress: Int, progressTime: Long) {
        // With duration 60000 and progressTime 30000, 30000 * 1000 / 60000 gives 500. The cap at
        // 999 keeps progress below completion. Without a duration, progress 45 becomes 450.
        val perMille = if (durationMillis > 0) {
            (progressTime * 1000 / durationMillis).coerceIn(0, 999).toInt()
        } else {
            progress * 10
        }
        listener?.onProgressUpdate(perMille, progressTime)
    }

    override fun onFinish() {
        AppLog2.log("FFmpegHelper", "video compressed in " + (System.currentTimeMillis() - startTime) + " ms")
        // The move runs on a new thread so the ffmpeg callback returns without waiting for file
        // I/O.
        Thread(TempFileMoveTask(outputPath, context, durationMillis, listener), "compress-move").start()
    }

    override fun onCancel() {
        FFmpegHelper.isCompressing = false
    }

    override fun onError(message: String?) {
        AppLog2.log("FFmpegHelper", "compress error: $message")
        FFmpegHelper.isCompressing = false
    }
}
