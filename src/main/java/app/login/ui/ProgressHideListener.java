/*
 * Animator end listener for a ProgressState's bar, with behavior chosen by the mode given at
 * construction. Mode 0 only clears the bar's view animation. Any other mode also resets the
 * progress to 0, hides the bar and clears the animating flag.
 */
package app.login.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ProgressBar;

import progress.ProgressState;

public final class ProgressHideListener extends AnimatorListenerAdapter {
    public final ProgressState holder;
    public final int mode;

    public ProgressHideListener(ProgressState progressState, int i) {
        super();
        this.mode = i;
        this.holder = progressState;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ProgressState progressState = this.holder;
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animator);
                ((ProgressBar) progressState.progressBar).clearAnimation();
                return;
            default:
                ((ProgressBar) progressState.progressBar).clearAnimation();
                ProgressBar progressBar = (ProgressBar) progressState.progressBar;
                progressBar.setProgress(0);
                // Visibility 8 is View.GONE, so the hidden bar also takes no layout space.
                progressBar.setVisibility(8);
                progressState.animating = false;
                return;
        }
    }
}
