package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the picker bottom sheet (dialog_pickerview_default); the wheel columns are added to
 * container, the root.
 */
public final class CompressViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView cancel;
    public final TextView confirm;
    public final View divider;
    public final TextView title;

    public CompressViewBinding(LinearLayout rootView, TextView cancel, TextView confirm, View divider, TextView title) {
        this.rootView = rootView;
        this.container = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.divider = divider;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
