/*
 * inflate builds the dialog's view, finds both buttons by id and wraps them in a binding, while
 * the constructor alone just stores views. getRoot returns the root typed as View.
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
 * Binding of dialog_del_red_layout, the red delete confirmation.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView btnCancel;
    public final AppCompatTextView btnConfirm;

    public ConfirmDialogBinding(ConstraintLayout rootView, AppCompatTextView btnCancel, AppCompatTextView btnConfirm) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the view is attached nowhere, and the root's layout
        // attributes are not applied until the caller adds it to a parent.
        View view = inflater.inflate(R.layout.dialog_del_red_layout, null, false);
        int id = 0;
        // id holds the lookup in progress, so breaking out of the block leaves it naming the
        // missing view. A missing btnConfirm, for example, breaks at the second check with id set
        // to R.id.btnConfirm.
        missing: {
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
            return new ConfirmDialogBinding((ConstraintLayout) view, btnCancel, btnConfirm);
        }
        // Reached only through a break, with the message naming the missing view's resource. The
        // root is cast to ConstraintLayout only on success.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
