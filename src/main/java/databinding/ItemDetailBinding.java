/*
 * Holds the root row and its two text views for one list item; getRoot returns the row.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_detail, one day of an app's traffic.
 */
public final class ItemDetailBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final AppCompatTextView time;
    public final AppCompatTextView traffic;

    /**
     * The trailing int is not stored, so any value may be passed.
     */
    public ItemDetailBinding(LinearLayout rootView, AppCompatTextView time, AppCompatTextView traffic, int unused) {
        this.rootView = rootView;
        this.time = time;
        this.traffic = traffic;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
