/*
 * Moves a ProgressBar toward target values with short animations and fades it out once 100 is
 * reached. animateTo either tweens progress from the current value over 300 ms or, for the first
 * target of 100 or more, sets it directly and starts a 1.5 s alpha fade. IndicatorAnimatorListener
 * then clears the bar, hides it and resets completed, so the cycle can start again. The variant
 * field picks a switch branch in each method, but the branches differ only in the code passed to
 * ProgressUpdateListener.
 */
package widget.progress;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.util.ArrayList;



public final class ProgressIndicator {
    /**
     * Created empty by the constructor and set to null, not emptied, by clearCallbacks.
     */
    public ArrayList pendingActions;
    public ArrayList pendingCallbacks;
    public final int variant;
    public final ProgressBar progressBar;

    /**
     * Set when a target of 100 or more starts the fade; while it is true, such targets are tweened
     * instead, until the fade's end listener clears it.
     */
    public boolean completed;

    /**
     * Both branches set the same fields, so variant affects only the later methods.
     */
    public ProgressIndicator(ProgressBar progressBar, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.completed = false;
                this.pendingActions = new ArrayList();
                this.pendingCallbacks = new ArrayList();
                this.progressBar = progressBar;
                break;
            default:
                this.completed = false;
                this.pendingActions = new ArrayList();
                this.pendingCallbacks = new ArrayList();
                this.progressBar = progressBar;
        }
    }

    public final void animateTo(int target) {
        switch (variant) {
            default:
                int current = this.progressBar.getProgress();
                // E.g. current 40 and target 100 with completed false: progress jumps to 100 and
                // the fade starts; a second 100 during the fade tweens from 100 to 100 instead.
                if (target >= 100 && !this.completed) {
                    this.completed = true;
                    this.progressBar.setProgress(target);
                    this.fadeOut(this.progressBar.getProgress());
                } else {
                    this.animateProgress(target, current);
                }
                break;
        }
    }

    /**
     * Moves progress linearly from targetProgress at fraction 0 to 100 at fraction 1, truncated to
     * int; e.g. target 60 at fraction 0.5 gives 40 * 0.5 + 60 = 80.
     */
    public final void updateProgress(int targetProgress, ValueAnimator animator) {
        float animatedFraction;
        int newProgress;
        switch (variant) {
            case 1:
                animatedFraction = animator.getAnimatedFraction();
                newProgress = (int) ((100 - targetProgress) * animatedFraction + targetProgress);
                this.progressBar.setProgress(newProgress);
                break;
            default:
                animatedFraction = animator.getAnimatedFraction();
                newProgress = (int) ((100 - targetProgress) * animatedFraction + targetProgress);
                this.progressBar.setProgress(newProgress);
                break;
        }
    }

    public final void fadeOut(int progress) {
        ProgressBar bar = this.progressBar;
        switch (variant) {
            case 0:
                // Fades alpha from 1 to 0; the update listener gets the starting progress, and the
                // type 1 end listener resets and hides the bar.
                ObjectAnimator fade = ObjectAnimator.ofFloat(bar, "alpha", new float[]{1.0f, 0.0f});
                fade.setDuration(1500L);
                fade.setInterpolator(new DecelerateInterpolator());
                fade.addUpdateListener(new ProgressUpdateListener(progress, 0, this));
                fade.addListener(new IndicatorAnimatorListener(this, 1));
                fade.start();
                break;
            default:
                ObjectAnimator fade2 = ObjectAnimator.ofFloat(bar, "alpha", new float[]{1.0f, 0.0f});

                fade2.setDuration(1500L);
                fade2.setInterpolator(new DecelerateInterpolator());
                fade2.addUpdateListener(new ProgressUpdateListener(progress, 1, this));
                fade2.addListener(new IndicatorAnimatorListener(this, 1));
                fade2.start();
                break;
        }
    }

    /**
     * After the first call both fields are null, so a second call finds nothing to clear.
     */
    public final void clearCallbacks() {
        ArrayList list;
        switch (variant) {
            case 0:
                list = this.pendingActions;
                if (list != null) {
                    list.clear();
                    this.pendingActions = null;
                }

                list = this.pendingCallbacks;
                if (list != null) {
                    list.clear();
                    this.pendingCallbacks = null;
                }
                break;
            default:
                list = this.pendingActions;
                if (list != null) {
                    list.clear();
                    this.pendingActions = null;
                }

                list = this.pendingCallbacks;
                if (list != null) {
                    list.clear();
                    this.pendingCallbacks = null;
                }

                break;
        }

    }

    /**
     * Tweens the bar's progress property; the type 0 end listener only clears the bar's view
     * animation, so progress stays at targetProgress.
     */
    public final void animateProgress(int targetProgress, int currentProgress) {
        ObjectAnimator animator;
        switch (variant) {
            case 0:
                animator = ObjectAnimator.ofInt(this.progressBar, "progress", new int[]{currentProgress, targetProgress});
                animator.setDuration(300L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addListener(new IndicatorAnimatorListener(this, 0));
                animator.start();
                break;
            default:
                animator = ObjectAnimator.ofInt(this.progressBar, "progress", new int[]{currentProgress, targetProgress});
                animator.setDuration(300L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addListener(new IndicatorAnimatorListener(this, 0));
                animator.start();
                break;
        }
    }
}
