/*
 * Compresses one image or video passed in the launching intent and then shows how much space was
 * saved. `createBinding` looks up every required view and stores the result in `binding`.
 * `onCreate` reads the media, type and level extras into the view model, sets the texts for the
 * media type, and starts compression. Images go through `FFmpegHelper.compress`, with a one-second
 * polling loop running alongside. Videos have their duration and bitrate read with
 * `MediaMetadataRetriever`, then run in an `FFmpegCompressTask` at a reduced bitrate. Progress
 * arrives through `progressListener`, which shares `outputFile`, `compressProgress` and
 * `isCompleted` with the polling loop, the completion view and the click handlers.
 */
package com.zalneren.cleanup.business.compress

import android.content.res.Resources
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.pellenor.manager.charging.widget.FontTextView
import com.google.android.material.imageview.ShapeableImageView
import com.evtaza.comm.base.ViewModelActivityView as ActivityView
import com.evtaza.comm.widget.StatusBar
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaInfo
import com.media.picker.bean.VideoMedia
import com.zalneren.cleanup.R
import app.binding.CompressResultBinding
import app.compress.CompressCallback
import app.compress.CompressLevel
import app.compress.CompressResultClickHandler
import app.compress.CompressResultFinishAction
import app.compress.CompressResultViewModel
import app.compress.MediaType2
import app.dialogs.MediaDeleteDialog
import app.ffmpeg.FFmpegCompressTask
import app.log.AppLog
import app.login.ui.ResourceUtils
import app.media.FFmpegHelper
import app.media.VideoCompressCallback
import app.toast.ToastUtils
import app.util3.MediaUtils
import app.util5.AppUtils
import util.onClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

class CompressResultView : ActivityView<CompressResultViewModel>() {
    @JvmField
    var binding: CompressResultBinding? = null
    /**
     * The first non-null output file reported to `progressListener`; `progressLoop` and
     * `showCompleteState` read its length.
     */
    @JvmField var outputFile: File? = null
    /**
     * The last progress value from `progressListener`; `progressLoop` copies it to the progress
     * bar each second.
     */
    var compressProgress = 0
    /**
     * Stays false until `showCompleteState` runs; it decides what back does, whether keep and
     * delete are enabled, and when `progressLoop` stops.
     */
    @JvmField var isCompleted = false

    /**
     * Inflates the layout without a parent and looks up each view in turn; `id` always holds the
     * current lookup, so the first missing view leaves the `run` block and is named in the
     * exception.
     */
    override fun createBinding(layoutInflater: LayoutInflater): CompressResultBinding {
        val view = layoutInflater.inflate(R.layout.activity_compress_result, null, false)
        var id = R.id.back
        run missingId@{
            val back = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@missingId
            id = R.id.badge
            // The result is discarded; this lookup and the ones for the status bar and second tag
            // text only check that the view exists.
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.bottom_area
            val bottomArea = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@missingId
            id = R.id.complete_box
            val completeBox = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missingId
            id = R.id.current
            val current = ViewBindings.findChildViewById<FontTextView>(view, id) ?: return@missingId
            id = R.id.delete
            val delete = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.image
            val image = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@missingId
            id = R.id.keep
            val keep = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.lottieView
            val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@missingId
            // The root is passed twice to the binding: once as its root and again as a later view
            // argument.
            val rootLayout = view as ConstraintLayout
            id = R.id.memory_info
            val memoryInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.original
            val original = ViewBindings.findChildViewById<FontTextView>(view, id) ?: return@missingId
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@missingId
            id = R.id.progress_box
            val progressBox = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@missingId
            id = R.id.status_bar
            ViewBindings.findChildViewById<StatusBar>(view, id) ?: return@missingId
            id = R.id.tag_text_three
            val tagTextThree = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.tag_text_two
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.title
            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            id = R.id.tv_tag_one
            val tvTagOne = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@missingId
            return CompressResultBinding(
                rootLayout, back, bottomArea, completeBox, current, delete, image, keep,
                lottieView, rootLayout, memoryInfo, original, progressBar, progressBox,
                tagTextThree, title, tvTagOne
            ).also {
                binding = it
            }
        }
        // `id` still holds the failed lookup's id, because the block exits before it is
        // reassigned.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(owner: LifecycleOwner) {
        // 保持屏幕常亮
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val metrics = Resources.getSystem().displayMetrics
        val screenWidth = metrics.widthPixels

        binding?.image?.run {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // Caps the preview at the screen width minus 32 dp; e.g. 1080 px wide at density 3
            // gives 1080 − 96 = 984 px.
            maxHeight = (screenWidth - AppUtils.dipToIntPx(32))
            setLayoutParams(layoutParams)
        }
        // `isCompleted` is still false here, so keep and delete start disabled until
        // `showCompleteState` enables them.
        binding?.keep?.isEnabled = isCompleted
        binding?.delete?.isEnabled = isCompleted

        // While compression runs, system back opens the confirm dialog instead of closing the
        // screen.
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isCompleted) {
                    showConfirmDialog()
                } else {
                    activity.finish()
                }
            }
        })

        viewModel?.mediaInfo = activity.intent.getParcelableExtra<MediaInfo>("extra_data")
        // A type of 0, or no extra at all, selects image; any other value selects video and the
        // video texts.
        val mType = activity.intent.getIntExtra("extra_type", 0)
        viewModel?.let { model ->
            model.mediaType = if (mType == 0) {
                binding?.run {
                    title.text = ResourceUtils.getString(R.string.str_compress_image)
                    tagTextThree.text = ResourceUtils.getString(R.string.str_image_already_save)
                    tvTagOne.text = ResourceUtils.getString(R.string.str_compress_image_result_msg_one)
                }
                MediaType2.IMAGE
            } else {
                binding?.run {
                    title.text = ResourceUtils.getString(R.string.str_compress_video)
                    tagTextThree.text = ResourceUtils.getString(R.string.str_video_already_save)
                    tvTagOne.text = ResourceUtils.getString(R.string.str_compress_video_result_msg_one)
                }
                MediaType2.VIDEO
            }
        }

        // Levels 1, 2 and 3 map to LOW, MIDDLE and HIGHT; a missing or unknown value falls back to
        // MIDDLE.
        val compress = activity.intent.getIntExtra("extra_level", 2)
        viewModel?.let { model ->
            model.compressLevel = when (compress) {
                1 -> CompressLevel.LOW
                2 -> CompressLevel.MIDDLE
                3 -> CompressLevel.HIGHT
                else -> CompressLevel.MIDDLE
            }
        }

        viewModel?.mediaInfo?.let { mediaInfo ->
            binding?.image?.let { image ->
                Glide.with(activity).load(mediaInfo.uri).into(image)
            }
        }

        viewModel?.let { model ->
            model.mediaInfo?.let { mediaInfo ->
                val string = ResourceUtils.getString(R.string.str_processing)
                // Shows the processing placeholder until `showCompleteState` replaces it with the
                // saved size.
                binding?.memoryInfo?.text =
                    ResourceUtils.formatString(R.string.str_save_memory_format, string)

                val type = model.mediaType
                if (type == MediaType2.IMAGE) {
                    // A range of 100 matches the value at which `progressListener` treats
                    // compression as done.
                    binding?.progressBar?.max = 100
                    val mLevel = model.compressLevel
                    // LOW, HIGHT and every other level map to their own level key; the video
                    // branch below repeats the same mapping.
                    var strLevel = when (mLevel) {
                        CompressLevel.LOW -> "znxcgj_l"
                        CompressLevel.HIGHT -> "znxcgj_h"
                        else -> {
                            "znxcgj_m"
                        }
                    }
                    // Progress comes back through `progressListener`, while `progressLoop`
                    // refreshes the current size on its own schedule.
                    FFmpegHelper.compress(mediaInfo, strLevel, progressListener)
                    activity.lifecycleScope.launch { progressLoop() }
                } else {
                    val mLevel = model.compressLevel
                    val strLevel = when (mLevel) {
                        CompressLevel.LOW -> "znxcgj_l"
                        CompressLevel.HIGHT -> "znxcgj_h"
                        else -> {
                            "znxcgj_m"
                        }
                    }

                    // A video-type request whose media is an `ImageMedia` falls through to the
                    // image path below.
                    if (mediaInfo is VideoMedia) {
                        AppLog.d("CompressResultView", "压缩视频")
                        // Video progress is shown on a 0–1000 range.
                        binding?.progressBar?.max = 1000
                        val context = activity
                        val listener = progressListener
                        // The back button clears this flag again.
                        FFmpegHelper.isCompressing = true
                        val inputPath = mediaInfo.path
                        val outputPath = FFmpegHelper.getOutputPath(File(inputPath), strLevel)
                        val output = File(outputPath)
                        // Removes any earlier output at the same path before the task writes to
                        // it.
                        if (output.exists()) {
                            output.delete()
                        }
                        // Encoder level and share of the original bitrate for each compress level
                        val level: Int
                        val ratio: Double
                        // HIGHT's key gives ratio 0.8 with level 1, LOW's key gives 0.2 with level
                        // 3, and anything else gives 0.5 with level 2.
                        when (strLevel) {
                            "znxcgj_h" -> {
                                ratio = 0.8
                                level = 1
                            }
                            "znxcgj_l" -> {
                                level = 3
                                ratio = 0.2
                            }
                            else -> {
                                ratio = 0.5
                                level = 2
                            }
                        }
                        val retriever = MediaMetadataRetriever()
                        var duration = 0L
                        var bitrate = 0
                        try {
                            retriever.setDataSource(inputPath)
                            val durationText =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            val bitrateText =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                            // Missing or empty metadata becomes 0; non-numeric text throws and is
                            // caught below, leaving bitrate at 0.
                            duration = if (!durationText.isNullOrEmpty()) durationText.toLong() else 0L
                            bitrate = if (!bitrateText.isNullOrEmpty()) bitrateText.toInt() else 0
                        } catch (e: Exception) {
                            AppLog.e("FFmpegHelper", "get video Media Meta data error")
                            bitrate = 0
                        } finally {
                            try {
                                retriever.release()
                            } catch (e: IOException) {
                                AppLog.e("FFmpegHelper", "get video Media Meta data release error")
                            }
                        }
                        AppLog.d("FFmpegHelper", "oriBitrate: $bitrate")
                        // E.g. a 4,000,000 bps source at MIDDLE (0.5) targets 2,000,000;
                        // unreadable metadata gives a target of 0.
                        val targetBitrate = (bitrate * ratio).toInt()
                        try {
                            val startTime = System.currentTimeMillis()
                            val sourcePath = mediaInfo.path
                            // The callback is handed `progressListener`, the duration and the
                            // start time, along with the output path.
                            val callback = VideoCompressCallback(outputPath, context, duration, listener, startTime)
                            val task = FFmpegCompressTask()
                            task.callback = callback
                            task.level = level
                            task.bitrate = targetBitrate
                            // No `progressLoop` is started on this path, so the bar moves only
                            // through listener calls.
                            task.execute(sourcePath, outputPath)
                        } catch (e: Exception) {
                            AppLog.d("FFmpegHelper", "compress error:" + e.message)
                            if (listener != null) {
                                e.message
                            }
                        }
                    } else if (mediaInfo is ImageMedia) {
                        binding?.progressBar?.max = 100
                        FFmpegHelper.compress(mediaInfo, strLevel, progressListener)
                        activity.lifecycleScope.launch { progressLoop() }
                    }
                }
            }
        }

        // Both outcomes clear the compressing flag and close the screen; only an unfinished run
        // shows the cancel toast, unlike system back, which opens the dialog.
        binding?.back?.onClick {
            if (isCompleted) {
                FFmpegHelper.isCompressing = false
                activity.finish()
            } else {
                FFmpegHelper.isCompressing = false
                ToastUtils.showToastById(R.string.str_compress_cancel)
                activity.finish()
            }
        }
        binding?.keep?.onClick {
            activity.finish()
        }
        // Delete offers deleting the original once compression is done.
        binding?.delete?.onClick {
            // Hands this view and the value 2 to `CompressResultClickHandler`, which runs on each
            // click.
            CompressResultClickHandler(this@CompressResultView, 2).invoke(it)
        }
    }

    /**
     * Clears the keep-screen-on flag that `onCreate` set.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // 停止屏幕常亮
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Switches to the finished layout and reports the saved space as the original size minus the
     * output size. E.g. 5,000,000 B original and 1,200,000 B output gives 3,800,000 B saved. A
     * missing output counts as 0 B, so the whole original size is shown as saved.
     */
    fun showCompleteState() {
        // 隐藏进度区域，显示完成区域
        binding?.let {
            // Set first, so the later lines that read it enable delete, show the complete box and
            // hide the progress box.
            isCompleted = true
            it.keep.isEnabled = true
            it.delete.isEnabled = isCompleted
            it.completeBox.isVisible = isCompleted
            it.progressBox.isVisible = !isCompleted
            it.lottieView.playAnimation()
            // The size texts are filled only when both the media info and the output file are
            // known.
            viewModel?.mediaInfo?.let { mediaInfo ->
                outputFile?.let { file ->
                    val currentSize = if (file.exists() && file.isFile) {
                        file.length()
                    } else {
                        0L
                    }
                    val savedSize = mediaInfo.size - currentSize
                    val sizeString = MediaUtils.formatFileSize(savedSize)
                    it.memoryInfo.text = ResourceUtils.formatString(R.string.str_save_memory_format, sizeString)
                    it.original.text = MediaUtils.formatFileSize(mediaInfo.size)
                    it.current.text = MediaUtils.formatFileSize(currentSize)
                }
            }
            ToastUtils.showToastById(R.string.string_compress_finish)
        }
    }

    /**
     * Opens `MediaDeleteDialog`, passing whether the media is a video, a
     * `CompressResultFinishAction` for this view, and the value 1.
     */
    private fun showConfirmDialog() {
        // 显示确认对话框
        viewModel?.let { model ->
            MediaDeleteDialog(
                activity,
                model.mediaType == MediaType2.VIDEO,
                CompressResultFinishAction(this@CompressResultView),
                1
            ).show()
        }
    }

    /**
     * Each second, shows the output file's current length and the last progress value. It stops on
     * the first tick where the length is 0 (file not yet created, or `outputFile` still null) or
     * once compression is complete.
     */
    private suspend fun progressLoop() {
        while (!isCompleted) {
            delay(1000)
            val currentSize = outputFile?.length() ?: 0
            if (currentSize <= 0 || isCompleted) break
            binding?.run {
                // The posted block sets the size text and the progress bar on the UI thread.
                activity.runOnUiThread {
                    current.text = MediaUtils.formatFileSize(currentSize)
                    progressBar.progress = compressProgress
                }
            }
        }
    }

    /**
     * Only the first non-null output file is kept. A progress of 100 sets the completed state and
     * then animates the bar to 100; any other value sets the bar directly.
     */
    val progressListener = object : CompressCallback() {
        override fun onProgress(progress: Int, output: File?) {
            if (outputFile == null) {
                outputFile = output
            }
            if (progress == 100) {
                compressProgress = progress
                showCompleteState()
                binding?.progressBar?.setProgress(progress, true)
            } else {
                compressProgress = progress
                binding?.progressBar?.progress = progress
            }
        }
    }

    /**
     * The progress bar reached 100 while compressing.
     */
    fun onCompressComplete() = showCompleteState()

    companion object {
        @JvmStatic
        fun showCompleteState(view: CompressResultView) = view.showCompleteState()
    }
}
