/*
 * Feeds each animated value into one margin of the player page, so that the video or the control
 * bar slides.
 */
package app.compress

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/**
 * Margin animation of the compress video player: kind 0 moves the video's top margin, any other
 * kind the control bar's bottom margin.
 */
class SimilarityGrouper(private val view: CompressVideoPlayerView, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, as one built with ValueAnimator.ofInt does; float
        // values make this cast throw.
        val value = animation.animatedValue as Int
        when (kind) {
            // updateLayoutParams writes the changed params back to the view, so every frame
            // requests a new layout.
            0 -> view.playerView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = value }
            else -> view.bottomArea.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = value }
        }
    }
}
