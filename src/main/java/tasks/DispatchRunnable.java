/*
 * A Runnable whose kind is fixed at construction and picks the action in run. Only kind 14 acts,
 * and for kind 14 target must be a d or the cast throws. Every other kind returns without touching
 * target.
 */
package tasks;

import com.alipay.sdk.m.c0.d;

/**
 * Runnable chosen by kind. Kind 14: the Alipay web page got its result, so its activity closes.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                ((d) this.target).a.finish();
                break;
            default:
                break;
        }
    }
}
