/*
 * Holds the root and two title lines of an album guide, plus kind saying which guide layout filled
 * them. All fields are final and set once.
 */
package guide;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a two-line album guide: kind 1 is layout_repeat_album_guide, kind 2
 * layout_similarity_album_guide.
 */
public final class LayoutGuideBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatTextView tvTitle1;

    public final AppCompatTextView tvTitle2;

    /**
     * Only stored; this class never reads it.
     */
    public final int kind;

    public LayoutGuideBinding(LinearLayout linearLayout, AppCompatTextView tvTitle1, AppCompatTextView tvTitle2, int kind) {
        this.rootView = linearLayout;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.kind = kind;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
