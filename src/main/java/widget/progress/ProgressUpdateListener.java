/*
 * Each animation frame calls updateProgress with the progress captured at construction and the
 * running animator, so the current step must come from the animator. The switch has only a default
 * branch, so kind never changes the outcome. target must be a ProgressIndicator or the cast
 * throws.
 */
package widget.progress;

import android.animation.ValueAnimator;

/**
 * Fade-out step of a progress bar: moves the bar from progress toward 100 as the fade runs. Every
 * kind drives a ProgressIndicator.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int progress;
    public final int kind;
    public final Object target;

    public ProgressUpdateListener(int progress, int kind, Object target) {
        this.progress = progress;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            default:
                ((ProgressIndicator) this.target).updateProgress(this.progress, animator);
                break;
        }
    }
}
