/*
 * Applies each frame of a ValueAnimator to one target, with action picking both the cast of target
 * and what the frame's animated value drives: a swipe view's progress, a progress bar, or the
 * alpha of a view. One listener class serves every caller, so the action code and the target type
 * must match. The animator must emit Float values for every action except 4, which reads Int. A
 * mismatch throws ClassCastException on the first frame.
 */
package app.background

import android.animation.ValueAnimator
import android.widget.ProgressBar
import app.log.AppLog2
import app.media.preview.VideoItemViewHolder
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import com.zalneren.cleanup.business.compress.CompressResultView
import com.zalneren.cleanup.business.detail.retain.RetainDetailView

class AnimationUpdateListener(val action: Int, val target: Any?): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(action) {
            0-> {
                val swipeAnimView = target as SwipeAnimView
                val value = animation.animatedValue as Float
                swipeAnimView.progress = value
                // Redraws only the area in dirtyRect after the progress changes, not the whole
                // view.
                swipeAnimView.invalidate(swipeAnimView.dirtyRect)
            }

            1-> {
                val drawable = target as com.airbnb.lottie.w_2
                val asyncUpdates = drawable.J
                // A null J counts as AUTOMATIC, so only an explicit ENABLED takes the
                // invalidateSelf branch; otherwise the progress from b.d() is pushed into o, and
                // nothing happens when o is null.
                if ((asyncUpdates ?: com.airbnb.lottie.AsyncUpdates.AUTOMATIC) == com.airbnb.lottie.AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val compositionLayer = drawable.o
                    if (compositionLayer != null) {
                        compositionLayer.setProgress(drawable.b.d())
                    }
                }
            }

            2->{
                val value = animation.animatedValue as Float
                val view = target as CleanMemoryFragmentView
                AppLog2.log(
                    view.classSimpleName,
                    "value anima scan progress:" + value
                )
                view.updateProgress(value)
            }

            3->{
                val value = animation.animatedValue as Float
                val textFieldView: com.google.android.material.textfield.n_2 =
                    target as com.google.android.material.textfield.j_2
                textFieldView.d.alpha = value
            }

            4->{
                val value = animation.animatedValue as Int
                val view = target as CompressResultView
                // The frame is dropped when binding or its progressBar is null.
                val progressBar = view.binding?.progressBar as ProgressBar?
                if(progressBar != null) {
                    progressBar.progress = value
                }
            }

            5->{
                val value = animation.animatedValue as Float
                val viewHolder = target as VideoItemViewHolder
                viewHolder.coverImage.alpha = value
            }

            else->{
                // Every action other than 0 to 5 lands here and expects a RetainDetailView target.
                val value = animation.animatedValue as Float
                val view = target as RetainDetailView
                view.viewBinding.bottomArea.alpha = value
            }
        }
    }
}
