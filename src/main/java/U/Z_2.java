/*
 * Plain holder of two mutable fields, both null until set. The key event is held through a weak
 * reference so that it can still be garbage-collected.
 */
package U;

import android.util.SparseArray;
import android.view.KeyEvent;

import java.lang.ref.WeakReference;

/**
 * Unhandled-key state kept on a view by CommonUtils.dispatchUnhandledKeyEvent: c is the last key
 * event seen, b the views that consumed key-downs, by key code.
 */
public final class Z_2 {
    public SparseArray<Object> b;
    public WeakReference<KeyEvent> c;
}
