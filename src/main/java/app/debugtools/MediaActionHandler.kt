/*
 * Runs media compression test actions chosen by actionId, typed as (View) -> Unit so it can be set
 * directly as a click handler. Id 0 scans the content resolver into CompressMediaManager's lists,
 * and id 1 hands the first compressible image to FFmpegHelper. Any other id builds an ffmpeg
 * command that re-encodes the first compressible video at half its measured bitrate. That command
 * runs through RxFFmpegInvoke, and progress reaches a CompressCallback through the subscriber.
 */
package app.debugtools

import android.view.View
import android.widget.Toast
import app.compress.CompressCallback
import app.log.AppLog2
import app.media.TempFileMoveSubscriber as CompressSubscriber
import app.media.FFmpegHelper
import app.media.query.CompressMediaManager
import app.util6.AppUtils as VideoUtils
import com.media.picker.bean.VideoMedia
import com.zalneren.cleanup.business.debug.DebugView
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File

class MediaActionHandler(val debugView: DebugView, val actionId: Int) : (View) -> Unit{
    override fun invoke(view: View) {
        when(actionId){
            0 -> CompressMediaManager.loadCompressibleMedia(debugView.activity.contentResolver)
            1 -> {
                // An empty list only shows a toast, so id 0 must have run first for the other ids
                // to compress anything.
                if(CompressMediaManager.compressibleImages.size  == 0){
                    Toast.makeText(debugView.activity, "没有可压缩的图片", Toast.LENGTH_SHORT).show()
                }else{
                    FFmpegHelper.compress(CompressMediaManager.compressibleImages[0], "znxcgj_m", null)
                }
            }
            else -> {
                if(CompressMediaManager.compressibleVideos.size == 0){
                    Toast.makeText(debugView.activity, "没有可压缩的视频", Toast.LENGTH_SHORT).show()
                } else {

                    CompressMediaManager.loadCompressibleMedia(debugView.activity.contentResolver)

                    val media = CompressMediaManager.compressibleVideos[0] as VideoMedia

                    val callback = CompressCallback(debugView, 1)

                    FFmpegHelper.isCompressing = true

                    val path = media.path
                    AppLog2.d("FFmpegHelper", "path $path")

                    var duration = media.duration
                    // A missing or non-positive duration from the media record falls back to
                    // reading the duration from the file path.
                    if (duration <= 0L) {
                        duration = VideoUtils.getVideoDuration(media.path)
                    }
                    AppLog2.d("FFmpegHelper", "duration = $duration")

                    val inputFile = File(path)
                    val durationInt = duration.toInt()
                    try {
                        AppLog2.d("FFmpegHelper",
                                "inputFile.length() = ${inputFile.length()}, percent = 0.5,durataion = $durationInt")

                        // Current bitrate in kbit/s, halved for the target
                        val bitRate = inputFile.length() / 1024L * 8000L / durationInt.toLong()
                        // Duration is treated as milliseconds. A 10,240,000-byte file lasting
                        // 20,000 ms gives 10,000 * 8000 / 20,000 = 4000 kbit/s and a target of
                        // 2000, passed as -b:v 2000k. A zero duration makes the Long division
                        // throw, and the catch below prints that exception.
                        val targetBitRate = (bitRate * 0.5).toLong()
                        AppLog2.d("FFmpegHelper",
                                "FFmpegHelper bitrate = $bitRate, percent = 0.5 targetBitRate = $targetBitRate")

                        val outputPath = FFmpegHelper.getOutputPath(inputFile, "znxcgj_m")
                        val outputFile = File(outputPath)
                        // The command has no overwrite flag, so an existing output file is removed
                        // first.
                        if (outputFile.exists()) {
                            outputFile.delete()
                        }

                        val subscriber = CompressSubscriber(callback, outputPath, durationInt.toLong(), outputPath)
                        val command = arrayOf("ffmpeg", "-i", inputFile.absolutePath, "-b:v", "${targetBitRate}k",
                                outputFile.absolutePath)
                        RxFFmpegInvoke.getInstance().runCommandRxJava(command).a(app.rx.SchedulerHolder.scheduler()).b(subscriber)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
