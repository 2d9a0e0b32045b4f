/*
 * Ends an animation started by ProgressIndicator. Type 0, used for progress moves, only clears the
 * bar's view animation. Any other type, used for the fade-out, also zeroes the progress, hides the
 * bar and clears the owner's completed flag, so a later animateTo can finish and fade again.
 */
package widget.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {
    public final int animationType;
    public final ProgressIndicator owner;

    public IndicatorAnimatorListener(ProgressIndicator owner, int variant) {
        this.animationType = variant;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(this.animationType) {
            case 0:
                super.onAnimationEnd(animator);
                this.owner.progressBar.clearAnimation();
                break;
            default:
                this.owner.progressBar.clearAnimation();
                this.owner.progressBar.setProgress(0);
                this.owner.progressBar.setVisibility(8);
                this.owner.completed = false;
        }
    }
}
