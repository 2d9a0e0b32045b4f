/*
 * Holds a FrameLayout root and an int kind that tells which guide layout it came from; getRoot
 * returns that same FrameLayout, so callers get the concrete type without a cast.
 */
package binding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a single-picture guide whose root is a FrameLayout: kind 0 is layout_extra_album_guide,
 * 1 layout_screen_short_guide, 2 layout_similarity_screen_short_guide, 3
 * layout_similarity_video_guide, 4 layout_video_guide.
 */
public final class FrameGuideBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final int kind;

    /**
     * The kind is kept as given, with no range check.
     */
    public FrameGuideBinding(FrameLayout frameLayout, int kind) {
        this.rootView = frameLayout;
        this.kind = kind;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
