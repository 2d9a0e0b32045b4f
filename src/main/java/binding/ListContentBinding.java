/*
 * Holds the views of a list screen, a container, an empty-state include, a list, a toolbar and two
 * text views, with no lookup of its own. The caller finds the views and passes them in. Two of
 * them are exposed under two field names each.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalneren.cleanup.widget.StateToolbarView;

import layouts.AppTrafficItemBinding;
import androidx.viewbinding.ViewBinding;

public final class ListContentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout contentContainer;

    public final ConstraintLayout cardDelView;

    public final AppTrafficItemBinding includeEmpty;

    public final AppTrafficItemBinding emptyLayout;

    public final RecyclerView recyclerView;

    public final StateToolbarView toolbar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * constraintLayout2 is stored as both contentContainer and cardDelView, and emptyBinding as
     * both includeEmpty and emptyLayout. Each pair refers to one object, so a change made through
     * one name shows through the other.
     */
    public ListContentBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppTrafficItemBinding emptyBinding, RecyclerView recyclerView, StateToolbarView stateToolbarView, AppCompatTextView rTextView, AppCompatTextView rTextView2) {
        this.rootView = constraintLayout;
        this.contentContainer = constraintLayout2;
        this.cardDelView = constraintLayout2;
        this.emptyLayout = emptyBinding;
        this.includeEmpty = emptyBinding;
        this.recyclerView = recyclerView;
        this.toolbar = stateToolbarView;
        this.titleText = rTextView;
        this.subtitleText = rTextView2;
    }

    @Override // base.FragmentViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
