/*
 * Inflates the retain dialog layout, looks up its title, cancel text and confirm views, and
 * returns them in one binding. The lookups run in field order and stop at the first one that
 * returns null, and the thrown exception names that view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalneren.cleanup.R;

/**
 * Binding of dialog_retain_layout.
 */
public final class RetainDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvMsgTitle;
    public final AppCompatTextView tvCancel;
    /**
     * Here the confirm control is a FrameLayout, and its text is held separately in tvConfirm, so
     * the two are distinct fields.
     */
    public final FrameLayout btnConfirm;
    public final AppCompatTextView tvConfirm;

    public RetainDialogBinding(ConstraintLayout rootView, AppCompatTextView tvMsgTitle, AppCompatTextView tvCancel, FrameLayout btnConfirm, AppCompatTextView tvConfirm) {
        this.rootView = rootView;
        this.tvMsgTitle = tvMsgTitle;
        this.tvCancel = tvCancel;
        this.btnConfirm = btnConfirm;
        this.tvConfirm = tvConfirm;
    }

    /**
     * The root is inflated without a parent, so it carries no container layout params until the
     * caller attaches it.
     */
    public static RetainDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_retain_layout, null, false);
        // id is reassigned before every lookup, so after break missing it still holds the id that
        // failed.
        int id = 0;
        missing: {
            id = R.id.tvMsgTitle;
            AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(view, id);
            if (tvMsgTitle == null) {
                break missing;
            }
            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(view, id);
            if (tvCancel == null) {
                break missing;
            }
            id = R.id.btnConfirm;
            FrameLayout btnConfirm = ViewBindings.findChildViewById(view, id);
            if (btnConfirm == null) {
                break missing;
            }
            id = R.id.tvConfirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(view, id);
            if (tvConfirm == null) {
                break missing;
            }
            // The cast expects a ConstraintLayout root; a root of another class would throw
            // ClassCastException.
            return new RetainDialogBinding((ConstraintLayout) view, tvMsgTitle, tvCancel, btnConfirm, tvConfirm);
        }
        // Reached only after a break; the resource name makes the NullPointerException message
        // readable.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
