/*
 * Three constructors fill three different sets of views. kind is stored exactly as passed, so it
 * is the only record of which set is present.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one of several small layouts, chosen by kind. Kind 0: dialog_logout (left and right
 * buttons, the divider above them and the message). Kind 1: dialog_notification_permission (cancel
 * and go-to-settings buttons, the divider between them and the message). Kinds 2 and 3: a prompt
 * panel included in fragment_dt_assay, looked up from the page root (2 the permission panel, 3 the
 * open-VIP panel). Fields of the other kinds stay null.
 */
public final class CompressViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final int kind;
    /**
     * These fields are not final because a final field would have to be assigned by every
     * constructor, and each constructor fills only its own views.
     */
    public View divider;
    public AppCompatTextView cancel;
    public AppCompatTextView goAuth;
    public TextView msg;
    public AppCompatTextView left;
    public AppCompatTextView message;
    public AppCompatTextView right;
    public ConstraintLayout area;
    public AppCompatTextView button;
    public ImageView icon;
    public AppCompatTextView hint;

    /**
     * Used for kind 1. divider is also set by the kind 0 constructor, so it is the one view that
     * both dialogs fill.
     */
    public CompressViewBinding(ConstraintLayout rootView, AppCompatTextView cancel, View divider, AppCompatTextView goAuth,
            TextView msg, int kind) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.divider = divider;
        this.goAuth = goAuth;
        this.msg = msg;
        this.kind = kind;
    }

    /**
     * Used for kind 0. It differs from the previous constructor by the type of its second
     * argument, which is a View rather than an AppCompatTextView.
     */
    public CompressViewBinding(ConstraintLayout rootView, View divider, AppCompatTextView left, AppCompatTextView message,
            AppCompatTextView right, int kind) {
        this.rootView = rootView;
        this.divider = divider;
        this.left = left;
        this.message = message;
        this.right = right;
        this.kind = kind;
    }

    /**
     * Used for both kind 2 and kind 3, so only the kind value tells the permission panel from the
     * open-VIP panel.
     */
    public CompressViewBinding(ConstraintLayout rootView, ConstraintLayout area, AppCompatTextView button, ImageView icon,
            AppCompatTextView hint, int kind) {
        this.rootView = rootView;
        this.area = area;
        this.button = button;
        this.icon = icon;
        this.hint = hint;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
