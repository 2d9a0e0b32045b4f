/*
 * Holds one reference in an AtomicReference and acts in one of two ways chosen by kind: kind 0
 * treats the value as a Runnable run on dispose, with null meaning disposed, and any other kind
 * holds a Disposable managed through DisposableHelper's DISPOSED marker. Both constructors shown
 * set kind 1.
 */
package app.rx.disposables;

import app.rx.internal.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceDisposable extends AtomicReference implements Disposable {

   public final int kind;

    public ReferenceDisposable() {
        this.kind = 1;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                Runnable runnable = (Runnable) get();
                if (runnable != null) {
                    // getAndSet(null) hands the Runnable to just one of several concurrent
                    // callers, so it runs once.
                    runnable = (Runnable) getAndSet(null);
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            default:
                DisposableHelper.dispose(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                // True once the reference is null, including when nothing was ever stored.
                return get() == null;
            default:
                return get() == DisposableHelper.DISPOSED;
        }
    }

    /**
     * Swaps in v without disposing the old value; once the holder is DISPOSED, v is disposed
     * instead of stored.
     */
    public final void replace(Disposable v) {
        while (true) {
            Disposable current = (Disposable) get();
            if (current == DisposableHelper.DISPOSED) {
                break;
            }
            do {
                // The compare-and-set is retried while the value is unchanged; if another thread
                // changed it, the outer loop reads it again and rechecks DISPOSED.
                if (compareAndSet(current, v)) {
                    return;
                }
            } while (get() == current);
        }
        if (v != null) {
            v.dispose();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder buf = new StringBuilder("RunnableDisposable(disposed=");
                buf.append(isDisposed());
                buf.append(", ");
                Object value = get();
                return buf.append(value).append(")").toString();
            default:
                return super.toString();
        }
    }

    public ReferenceDisposable(ReferenceDisposable initial) {
        this.kind = 1;
        // lazySet stores the initial value with an ordered write, which costs less than a volatile
        // set.
        lazySet(initial);
    }

}
