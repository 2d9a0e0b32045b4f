/*
 * Binds the views of the duplicate-album screen layout into one holder, so screen code reads each
 * child through a field instead of looking up ids. The static inflate builds the view tree, looks
 * up each required child by id in a fixed order, and wraps three included sub-layouts in their own
 * bindings. If any required child is absent it throws with the name of the first missing id. The
 * constructor only stores references, and getRoot hands back the top-level frame.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.evtaza.comm.widget.StatusBar;
import com.zalneren.cleanup.R;
import com.zalneren.cleanup.widget.StateToolbarView;

import layouts.AppTrafficItemBinding;
import layouts.CompressViewBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the constructor, so an instance keeps pointing at the views
 * of the tree it was built from.
 */
public final class AlbumRepeatBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final FrameLayout cardDelView;

    public final FrameLayout flDelContainer;

    /**
     * The included sub-layouts are held as their own binding objects, so their children are
     * reached through one more level, as in includeEmpty.<child>.
     */
    public final AppTrafficItemBinding includeEmpty;

    public final CompressViewBinding includeFloatView;

    public final GuideBinding includeGuide;

    public final RecyclerView recyclerView;

    public final StateToolbarView toolbar;

    public final AppCompatTextView tvDelCount;

    /**
     * Arguments are stored in the same order they are declared, with the inflated root first. The
     * constructor does no null or type checks; inflate performs those before calling it.
     */
    public AlbumRepeatBinding(FrameLayout linearLayout, FrameLayout linearLayout2, FrameLayout linearLayout3, AppTrafficItemBinding emptyBinding, CompressViewBinding floatViewBinding, GuideBinding viewCharInfoBinding, RecyclerView recyclerView, StateToolbarView stateToolbarView, AppCompatTextView rTextView) {
        this.rootView = linearLayout;
        this.cardDelView = linearLayout2;
        this.flDelContainer = linearLayout3;
        this.includeEmpty = emptyBinding;
        this.includeFloatView = floatViewBinding;
        this.includeGuide = viewCharInfoBinding;
        this.recyclerView = recyclerView;
        this.toolbar = stateToolbarView;
        this.tvDelCount = rTextView;
    }

    /**
     * Lookups are nested, so each child is searched only after every earlier one was found. The
     * first null ends the chain and falls through to the throw below.
     */
    public static AlbumRepeatBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent with attach set to false returns the detached root of the layout.
        // The caller must add it to a window or container itself, for example through
        // setContentView(getRoot()).
        View inflate = layoutInflater.inflate(R.layout.activity_album_repeat_layout, null, false);
        // id always holds the id of the lookup in progress. When the chain stops, it names the
        // view that was missing and not one checked later.
        int id = R.id.cardDelView;
        FrameLayout linearLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
        if (linearLayout != null) {
            id = R.id.container;
            // The container and, further down, the status bar must exist, but neither is kept in a
            // field. A layout without them still fails here.
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                id = R.id.flDelContainer;
                FrameLayout linearLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
                if (linearLayout2 != null) {
                    id = R.id.includeEmpty;
                    View findViewById = ViewBindings.findChildViewById(inflate, id);
                    if (findViewById != null) {
                        // Each include is bound from the child view found under its include id.
                        // The child binding then checks its own required children and can throw
                        // the same kind of error.
                        AppTrafficItemBinding emptyBinding = AppTrafficItemBinding.bind(findViewById);
                        id = R.id.includeFloatView;
                        View findViewById2 = ViewBindings.findChildViewById(inflate, id);
                        if (findViewById2 != null) {
                            CompressViewBinding floatViewBinding = CompressViewBinding.bind(findViewById2);
                            id = R.id.includeGuide;
                            View findViewById3 = ViewBindings.findChildViewById(inflate, id);
                            if (findViewById3 != null) {
                                GuideBinding viewCharInfoBinding = GuideBinding.bind(findViewById3);
                                id = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
                                if (recyclerView != null) {
                                    id = R.id.statusBar;
                                    if (((StatusBar) ViewBindings.findChildViewById(inflate, id)) != null) {
                                        id = R.id.toolbar;
                                        StateToolbarView stateToolbarView = (StateToolbarView) ViewBindings.findChildViewById(inflate, id);
                                        if (stateToolbarView != null) {
                                            id = R.id.tvDelCount;
                                            AppCompatTextView rTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                                            if (rTextView != null) {
                                                // The root is cast to FrameLayout, so the layout's
                                                // top-level element must be a FrameLayout or this
                                                // cast throws ClassCastException.
                                                return new AlbumRepeatBinding((FrameLayout) inflate, linearLayout, linearLayout2, emptyBinding, floatViewBinding, viewCharInfoBinding, recyclerView, stateToolbarView, rTextView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If cardDelView is missing, for example, id
        // still equals R.id.cardDelView and the message ends with that resource name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // base.FragmentViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
