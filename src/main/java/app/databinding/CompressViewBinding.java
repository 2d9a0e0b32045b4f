package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one prompt panel included in fragment_dt_assay, looked up from the page root: kind 2 the
 * permission panel, 3 the open-VIP panel.
 */
public final class CompressViewBinding implements ViewBinding {

    public final View rootView;
    public final ConstraintLayout area;
    public final AppCompatTextView button;
    public final ImageView icon;
    public final AppCompatTextView hint;
    public final int kind;

    public CompressViewBinding(View rootView, ConstraintLayout area, AppCompatTextView button, ImageView icon,
            AppCompatTextView hint, int kind) {
        this.rootView = rootView;
        this.area = area;
        this.button = button;
        this.icon = icon;
        this.hint = hint;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
