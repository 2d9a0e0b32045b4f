/*
 * Collects Disposables in a DisposableSet so they can be disposed together: add stores them, and
 * dispose or clear detach the set under the lock and then dispose every entry outside it. The
 * volatile flag is read once without the lock as a fast path and again inside it, so an add racing
 * a dispose either lands in the set being disposed or is disposed on the spot. After dispose the
 * container stays disposed, while clear empties it and leaves it usable.
 */
package app.rx.disposables;

import app.rx.exceptions.CompositeException;
import app.rx.functions.ObjectHelper;
import app.rx.internal.Cancellable;
import app.rx.util.DisposableSet;
import app.rx.util.ExceptionHelper;

import com.bumptech.glide.f_2;

import java.util.ArrayList;
import java.util.List;

public final class DisposableContainer implements Disposable, Cancellable {
    public DisposableSet resources;
    public volatile boolean disposed;

    /**
     * Every Disposable slot is disposed even if an earlier one throws, and the errors are
     * gathered; null and empty slots are skipped.
     */
    public static void disposeAll(DisposableSet set) {
        if (set == null) {
            return;
        }
        List list = null;
        for (Object entry : set.table) {
            if (entry instanceof Disposable) {
                try {
                    ((Disposable) entry).dispose();
                } catch (Throwable error) {
                    f_2.u(error);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(error);
                }
            }
        }
        if (list != null) {
            // One error is rethrown through wrapOrThrow, while two or more are bundled into a
            // CompositeException.
            if (list.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
            } else {
                throw new CompositeException(list);
            }
        }
    }

    @Override
    public final boolean add(Disposable disposable) {
        // After disposal the argument is disposed at once and false is returned, so the caller
        // must not keep using it.
        if (this.disposed) {
            disposable.dispose();
            return false;
        }
        synchronized (this) {
            if (!this.disposed) {
                DisposableSet current = this.resources;
                // The set is created on the first add and dropped again by dispose or clear.
                if (current == null) {
                    current = new DisposableSet();
                    this.resources = current;
                }
                current.add(disposable);
                return true;
            }
            disposable.dispose();
            return false;
        }
    }

    @Override
    public final boolean remove(Disposable disposable) {
        DisposableSet set;
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (!this.disposed && (set = this.resources) != null) {
                Object[] table = set.table;
                int mask = set.mask;
                // open addressing: spread the hash, then probe linearly
                int hashCode = disposable.hashCode() * -1640531527;
                int index = (hashCode ^ (hashCode >>> 16)) & mask;
                Object entry = table[index];
                // An empty home slot means the item is absent, since probing stops at the first
                // empty slot.
                if (entry == null) {
                    return false;
                }
                if (entry.equals(disposable)) {
                    set.removeAt(index, mask, table);
                    return true;
                }
                Object next;
                do {
                    // The index wraps by masking; with mask 15, index 15 moves on to 0.
                    index = (index + 1) & mask;
                    next = table[index];
                    if (next == null) {
                        return false;
                    }
                } while (!next.equals(disposable));
                set.removeAt(index, mask, table);
                return true;
            }
            return false;
        }
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        DisposableSet set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set and the set detached under the lock, so each resource is disposed
            // once and its dispose runs without holding this monitor.
            this.disposed = true;
            set = this.resources;
            this.resources = null;
        }
        disposeAll(set);
    }

    @Override
    public final boolean removeAndDispose(Disposable disposable) {
        // remove alone never disposes; this disposes the item only if it was actually found and
        // removed.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    /**
     * Disposes the current entries like dispose but leaves the disposed flag false, so later adds
     * are kept.
     */
    public final void clear() {
        if (this.disposed) {
            return;
        }
        DisposableSet set = null;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            DisposableSet current = this.resources;
            this.resources = null;
            set = current;
        }
        disposeAll(set);
    }
}
