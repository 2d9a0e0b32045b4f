/*
 * Inflates the leave dialog layout and checks that its title and both buttons exist, then returns
 * them together in one binding. inflate is the only place that looks views up; the constructor
 * only stores what it is given.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalneren.cleanup.R;

/**
 * Binding of dialog_leave_layout.
 */
public final class LeaveDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvMsgTitle;
    public final AppCompatTextView btnCancel;
    public final AppCompatTextView btnConfirm;

    public LeaveDialogBinding(ConstraintLayout rootView, AppCompatTextView tvMsgTitle, AppCompatTextView btnCancel, AppCompatTextView btnConfirm) {
        this.rootView = rootView;
        this.tvMsgTitle = tvMsgTitle;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
     * container and the caller must attach it, for example as dialog content.
     */
    public static LeaveDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_leave_layout, null, false);
        // id always holds the id being looked up. When a lookup fails and the labelled block is
        // left, the exception below names exactly the view that was missing.
        int id = 0;
        missing: {
            id = R.id.tvMsgTitle;
            AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(view, id);
            if (tvMsgTitle == null) {
                break missing;
            }
            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel == null) {
                break missing;
            }
            id = R.id.btnConfirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(view, id);
            if (btnConfirm == null) {
                break missing;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new LeaveDialogBinding((ConstraintLayout) view, tvMsgTitle, btnCancel, btnConfirm);
        }
        // Reached only through break missing; getResourceName turns the int id into a readable
        // name for the message.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
