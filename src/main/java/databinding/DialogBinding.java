/*
 * Holds five views of a dialog, plus a kind number that says which layout they came from. The
 * first four fields are typed as View, so a reader casts them to the widget it needs; only the
 * fifth is already a TextView.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a dialog of five views. Kind 0 dialog_fontsetting (size preview, after text, before text,
 * no, yes), kind 2 the custom permission dialog (divider, left, message, right, title); the
 * six-argument form binds dialog_permission_hint (message first, title second, cancel third,
 * divider fourth, go-to-settings fifth).
 */
public final class DialogBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final TextView fifthView;
    public final int kind;

    public DialogBinding(ConstraintLayout rootLayout, View firstView, View secondView, View thirdView, View fourthView,
            TextView fifthView, int kind) {
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.kind = kind;
    }

    public DialogBinding(ConstraintLayout rootLayout, View cancel, View divider, TextView goAuth, View msg, View title) {
        // Reorders the arguments into the first-to-fifth slots and tags the result as kind 1.
        // goAuth must be a TextView because it lands in fifthView.
        this(rootLayout, msg, title, cancel, divider, goAuth, 1);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
