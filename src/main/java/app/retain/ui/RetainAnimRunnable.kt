/*
 * Runs one of two actions on a retain detail view. Mode 0 scrolls the view's list to the position
 * RETAIN_CONFIG reports as current, then runs a single, non-repeating 300 ms animation from 0 to 1
 * whose updates go to the detail view. Any other mode refreshes the bottom area.
 */
package app.retain.ui

import android.animation.ValueAnimator
import app.background.AnimationUpdateListener
import com.zalneren.cleanup.business.detail.retain.RetainDetailActivity
import com.zalneren.cleanup.business.detail.retain.RetainDetailView

class RetainAnimRunnable(val detailView: RetainDetailView, val mode:Int) : Runnable {

    override fun run() {
        when(mode){
            0->{
                detailView.viewBinding.recyclerView.scrollToPosition((RetainDetailActivity.RETAIN_CONFIG).current())

                val ofFloat = ValueAnimator.ofFloat(0f, 1f)
                ofFloat.setDuration(300L)
                ofFloat.setRepeatCount(0)
                ofFloat.addUpdateListener(AnimationUpdateListener(6, detailView))
                ofFloat.start()
            }

            else->{
                detailView.refreshBottomArea()
            }
        }
    }
}
