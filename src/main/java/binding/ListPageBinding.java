/*
 * Holds a list page's views, three frames, three included sub-bindings, a list, a toolbar and a
 * count text. It does no view lookup; whoever builds it passes every view in, and getRoot returns
 * the first frame.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalneren.cleanup.widget.StateToolbarView;

import layouts.AppTrafficItemBinding;
import androidx.viewbinding.ViewBinding;

public final class ListPageBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final FrameLayout contentFrame;

    public final FrameLayout bottomFrame;

    public final AppTrafficItemBinding emptyLayout;

    public final CountBinding floatLayout;

    public final GuideBinding guideLayout;

    public final RecyclerView recyclerView;

    public final StateToolbarView toolbar;

    public final AppCompatTextView countText;

    /**
     * Each argument goes to exactly one field, in parameter order. Unlike the binding classes that
     * look views up themselves, no null check happens here, so whatever the caller passes is
     * stored as is.
     */
    public ListPageBinding(FrameLayout linearLayout, FrameLayout layer, FrameLayout layoutFloatView, AppTrafficItemBinding emptyBinding, CountBinding layoutCleanFloatBinding, GuideBinding viewCharInfoBinding, RecyclerView recyclerView, StateToolbarView stateToolbarView, AppCompatTextView rTextView) {
        this.rootView = linearLayout;
        this.contentFrame = layer;
        this.bottomFrame = layoutFloatView;
        this.emptyLayout = emptyBinding;
        this.floatLayout = layoutCleanFloatBinding;
        this.guideLayout = viewCharInfoBinding;
        this.recyclerView = recyclerView;
        this.toolbar = stateToolbarView;
        this.countText = rTextView;
    }

    @Override // base.FragmentViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
