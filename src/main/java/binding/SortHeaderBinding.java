/*
 * Binds a small sort header, a linear layout with a sort text and a title text, from an existing
 * view. bind checks the two children in order and throws naming the first one missing.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import com.zalneren.cleanup.R;

import androidx.viewbinding.ViewBinding;

public final class SortHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView sortText;

    public final AppCompatTextView titleText;

    /**
     * Only the three views are stored; the variant argument is not kept in any field.
     */
    public SortHeaderBinding(LinearLayout linearLayout, AppCompatTextView textView, AppCompatTextView appCompatTextView, int variant) {
        this.rootView = linearLayout;
        this.sortText = textView;
        this.titleText = appCompatTextView;
    }

    /**
     * The view passed in must be a LinearLayout. The sort text is looked up before the title, so
     * if both are missing the error names tvTopSort.
     */
    public static SortHeaderBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;

        int id = R.id.tvTopSort;
        AppCompatTextView sortTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

        if (sortTextView != null) {
            id = R.id.tvTopTitle;
            AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleTextView != null) {
                return new SortHeaderBinding(linearLayout, sortTextView, titleTextView, 1);
            }
        }

        // id still holds the id of the failed lookup, which is either R.id.tvTopSort or
        // R.id.tvTopTitle.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override // base.FragmentViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
