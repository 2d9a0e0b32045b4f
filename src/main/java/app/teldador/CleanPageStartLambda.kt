/*
 * Starts the cleaning phase. It loops the cleaning animation and records startTime, which
 * CleanDurationWaitLambda later subtracts from the current time. It shows the cleaning text
 * through the cleaner's progress listener. Then it deletes each scanned temp file and reports
 * onCleanFinish to that listener.
 */
package app.teldador

import androidx.lifecycle.lifecycleScope
import app.report.stats.ReporterData
import app.util.FileUtils
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CleanPageStartLambda(
    private val fragment: CleanMemoryFragmentView,
) {
    operator fun invoke(scope: CoroutineScope) {
        fragment.mViewBinding.lottieView.run {
            setAnimation("lottie/store_clean_lottie.json")
            progress = 0f
            repeatCount = Integer.MAX_VALUE
            playAnimation()
        }
        // Set before any file is deleted, so the elapsed time read by CleanDurationWaitLambda
        // covers the whole deletion.
        fragment.startTime = System.currentTimeMillis()

        c_2.y(
            ReporterData("clean_page", "cleaning"),
            "show", 2
        )

        // With a null cleaner nothing below runs. With no progress listener, files are still
        // deleted but nobody is told.
        fragment.cleaner?.apply {
            progressListener?.let { listener ->
                val view = listener.fragment
                // The text update runs in the listener fragment's lifecycle scope, so it is
                // dropped if that lifecycle ends. Deletion itself runs on the thread that called
                // invoke.
                view.fragment.lifecycleScope.launch {
                    ShowCleaningStateLambda(view)(this)
                }
            }

            // Both branches end with onCleanFinish; an empty list only skips the deletion loop.
            if (tmpFiles.size == 0) {
                progressListener?.onCleanFinish()
            } else {
                // 执行文件删除操作
                tmpFiles.forEach { file ->
                    FileUtils.deleteRecursive(file, null)
                }

                progressListener?.onCleanFinish()
            }
        }
    }
}
