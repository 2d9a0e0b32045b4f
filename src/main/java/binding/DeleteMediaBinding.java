/*
 * inflate builds the album delete dialog's view detached from any parent, finds four views and
 * wraps them with the root. The constructor itself only stores references, and getRoot returns the
 * root as View.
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
 * Binding of dialog_album_del_layout.
 */
public final class DeleteMediaBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvMsgTitle;
    public final AppCompatTextView tvMsgDesc;
    public final AppCompatTextView btnCancel;
    public final AppCompatTextView btnConfirm;

    public DeleteMediaBinding(ConstraintLayout rootView, AppCompatTextView tvMsgTitle, AppCompatTextView tvMsgDesc, AppCompatTextView btnCancel, AppCompatTextView btnConfirm) {
        this.rootView = rootView;
        this.tvMsgTitle = tvMsgTitle;
        this.tvMsgDesc = tvMsgDesc;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    public static DeleteMediaBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_album_del_layout, null, false);
        int id = 0;
        // Each lookup sets id first and leaves the block on a null result. Checks run title,
        // description, cancel, confirm, and the first missing view ends them with id naming it.
        missing: {
            id = R.id.tvMsgTitle;
            AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(view, id);
            if (tvMsgTitle == null) {
                break missing;
            }
            id = R.id.tvMsgDesc;
            AppCompatTextView tvMsgDesc = ViewBindings.findChildViewById(view, id);
            if (tvMsgDesc == null) {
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
            // Reached only when all four are found. The root must be a ConstraintLayout, or the
            // cast throws ClassCastException.
            return new DeleteMediaBinding((ConstraintLayout) view, tvMsgTitle, tvMsgDesc, btnCancel, btnConfirm);
        }
        // getResourceName turns the stored id into its full resource name for the message. The
        // exception type is NullPointerException, so a handler for that type also catches a
        // missing view.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
