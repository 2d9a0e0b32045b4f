/*
 * Stores the share preview's views for field access, with getRoot returning the ConstraintLayout.
 * image and done take the same references as im and tvCancel, so the two names never point at
 * different views.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout_share, the screenshot preview included in activity_traffic_detail (kind 4). The
 * preview image is also read as image, the cancel text as done.
 */
public final class AppTrafficItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final LinearLayout bottom;
    public final ImageView im;
    public final AppCompatTextView save;
    public final AppCompatTextView share;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvTitle;
    public final ImageView image;
    public final AppCompatTextView done;
    /**
     * Stored exactly as passed, with no check on its value. ActivityTrafficDetailBinding holds
     * this binding under both layoutShare and capture.
     */
    public final int kind;

    public AppTrafficItemBinding(ConstraintLayout rootView, LinearLayout bottom, ImageView im, AppCompatTextView save,
            AppCompatTextView share, AppCompatTextView tvCancel, AppCompatTextView tvTitle, int kind) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.im = im;
        this.save = save;
        this.share = share;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.image = im;
        this.done = tvCancel;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
