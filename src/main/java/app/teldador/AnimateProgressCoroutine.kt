/*
 * Animates the clean view's progress from its current value up to 1.0 over two seconds, then
 * finishes the scan through the end listener.
 */
package app.teldador

import android.animation.ValueAnimator
import app.background.AnimationUpdateListener
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView

fun AnimateProgressCoroutine(view: CleanMemoryFragmentView){

    ValueAnimator.ofFloat(view.progress, 1.0F).apply {
        duration = 2000L
        addUpdateListener(AnimationUpdateListener(2, view))
        addListener(MultiAnimatorListener(0, view))
    }.start()

}
