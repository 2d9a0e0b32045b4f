/*
 * Pairs a LottieDrawable with a FrameAnimator of its own. The init block registers an
 * AnimationUpdateListener on b, and setComposition hands each composition to b before the
 * drawable, so both work from the same composition. o stays null until a composition is set, and J
 * exposes the drawable's async update mode.
 */
package com.airbnb.lottie

import app.background.AnimationUpdateListener
import com.airbnb.lottie.utils.LottieValueAnimator

/**
 * A LottieDrawable played by an animator of its own, [b]: on each of b's frames [o], the drawable
 * the frame goes to, is moved to b's progress, or with async updates ([J]) enabled only redrawn.
 */
class w_2 : LottieDrawable() {
    val b = FrameAnimator()

    val J: AsyncUpdates?
        get() = asyncUpdates

    /** This drawable once it has a composition to show; null before. */
    val o: LottieDrawable?
        get() = if (composition != null) this else null

    init {
        b.addUpdateListener(AnimationUpdateListener(1, this))
    }

    override fun setComposition(composition: LottieComposition): Boolean {
        b.setComposition(composition)
        return super.setComposition(composition)
    }

    class FrameAnimator : LottieValueAnimator() {
        /** The progress of the current frame over the whole composition. */
        fun d(): Float = animatedValueAbsolute
    }
}
