/*
 * Animates compressProgress from its current value up to 100 over two seconds, with
 * AnimationUpdateListener type 4 handling frames and MultiAnimatorListener type 1 handling
 * lifecycle events. start() returns immediately, so invoke does not wait for the animation.
 * ProgressLoop runs it on the main thread.
 */
package app.compress

import android.animation.ValueAnimator
import app.background.AnimationUpdateListener
import app.teldador.MultiAnimatorListener
import com.zalneren.cleanup.business.compress.CompressResultView
import kotlinx.coroutines.CoroutineScope

class ProgressAnimator(
    private val view: CompressResultView
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val animator = ValueAnimator.ofInt(view.compressProgress, 100)
        animator.run {
            duration = 2000
            addUpdateListener(AnimationUpdateListener(4, view))
            addListener(MultiAnimatorListener(1, view))
            start()
        }
    }
}
