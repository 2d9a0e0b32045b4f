package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds dialog_notification_permission (kind 1): cancel and go-to-settings buttons, the divider
 * between them and the message.
 */
public final class CompressViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final AppCompatTextView cancel;
    public final View divider;
    public final AppCompatTextView goAuth;
    public final TextView msg;
    public final int kind;

    public CompressViewBinding(ConstraintLayout rootView, AppCompatTextView cancel, View divider, AppCompatTextView goAuth,
            TextView msg, int kind) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.divider = divider;
        this.goAuth = goAuth;
        this.msg = msg;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
