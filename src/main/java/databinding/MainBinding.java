/*
 * Holds a root and up to three views under neutral names, with kind saying which layout filled
 * them. bind looks up the two views of the empty include by id and throws when either one is
 * absent.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellenor.manager.charging.R;

/**
 * Binds a layout of three views by kind: 1 dialog_feedback (exit button, text, title), 3 the
 * flower calendar's day cell (image, time, title), 7 dialog_privacy (agree, content, reject) and,
 * through bind, 0 the layout_empty_traffic include (icon, text), read as emptyLayout.
 */
public final class MainBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final View first;
    public final View second;
    public final View third;
    public final ConstraintLayout emptyLayout;
    public final int kind;

    public MainBinding(ConstraintLayout rootView, View first, View second, View third, int kind) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        // emptyLayout is always the root itself, whatever kind is.
        this.emptyLayout = rootView;
        this.kind = kind;
    }

    public static MainBinding bind(View view) {
        // id holds the id looked up last, so the exception names the absent view: emptyIv if the
        // first lookup fails, noTrafficTv if only the second one does.
        int id = R.id.emptyIv;
        View emptyIv = ViewBindings.findChildViewById(view, id);
        if (emptyIv != null) {
            id = R.id.noTrafficTv;
            View noTrafficTv = ViewBindings.findChildViewById(view, id);
            if (noTrafficTv != null) {
                // The root is cast to ConstraintLayout, so bind throws ClassCastException for any
                // other root type. third stays null in this form.
                return new MainBinding((ConstraintLayout) view, emptyIv, noTrafficTv, null, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
