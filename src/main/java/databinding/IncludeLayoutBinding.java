/*
 * Holds the button and area of one included panel, with kind naming which panel it is. Every field
 * is final and set once by the constructor.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one included panel of fragment_dt_helper: kind 0 the permission panel, 1 the open-VIP
 * panel; both are looked up from the page root.
 */
public final class IncludeLayoutBinding implements ViewBinding {

    public final View rootView;
    public final AppCompatTextView button;
    public final ConstraintLayout area;
    /**
     * Only stored here; nothing in this class reads it.
     */
    public final int kind;

    public IncludeLayoutBinding(View rootView, AppCompatTextView button, ConstraintLayout area, int kind) {
        this.rootView = rootView;
        this.button = button;
        this.area = area;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
