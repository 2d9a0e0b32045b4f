/*
 * Animator listener that acts only when an animation ends, picking its action from kind and
 * casting target to the type that kind expects, so a mismatched pair throws ClassCastException.
 * Start, cancel and repeat do nothing, but since a cancelled ValueAnimator still reports its end,
 * the end action also runs on cancel.
 */
package app.teldador

import android.animation.Animator
import android.view.View
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import com.zalneren.cleanup.business.compress.CompressResultView
import app.media.preview.VideoItemViewHolder

class MultiAnimatorListener(

    /** @property kind 0 = finish the scan, 1 = show compress result, 2 = hide cover image, 3 = hide view, other = run end action*/
    private val kind: Int,

    /** @property target CleanMemoryFragmentView | CompressResultView | VideoItemViewHolder | View | () -> Unit*/
    private val target: Any

) : Animator.AnimatorListener {

    override fun onAnimationStart(p0: Animator) {}

    override fun onAnimationEnd(p0: Animator) {

        when(kind){

            // Marks the scanner cancelled so a running scanDirectory stops, then reports the
            // collected .tmp size and count as a finished scan; nothing happens when no scanner
            // exists.
            0 ->{
                val view = target as CleanMemoryFragmentView
                view.cleaner?.let {
                    it.cancelled = true
                    val listener = it.progressListener
                    if (listener != null) {
                        val total = it.tmpFiles.size
                        val totalSize = it.tmpFileSize
                        listener.onScanFinished(totalSize, total, true)
                    }
                }
            }

            1 ->{
                CompressResultView.showCompleteState(target as CompressResultView)
            }

            2 ->{
                (target as VideoItemViewHolder).coverImage.alpha = 0F
            }

            3 ->{
                target as View
                target.alpha = 0F
                target.visibility = View.GONE
            }

            else ->{
                (target as () -> Unit).invoke()
            }

        }

    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}

}
