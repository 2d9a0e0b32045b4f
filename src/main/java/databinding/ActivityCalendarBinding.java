/*
 * Holds the calendar screen's views: a toolbar, a stub for a failure layout and a list. getRoot
 * returns the ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_calendar. The list is read as rv and as recyclerView.
 */
public final class ActivityCalendarBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final View aiToolbar;

    public final ViewStub failLayoutStub;

    public final RecyclerView rv;

    public final RecyclerView recyclerView;

    /**
     * The trailing int is never stored and has no effect on the binding.
     */
    public ActivityCalendarBinding(ConstraintLayout rootView, View aiToolbar, ViewStub failLayoutStub, RecyclerView rv, int unused) {
        this.rootView = rootView;
        this.aiToolbar = aiToolbar;
        this.failLayoutStub = failLayoutStub;
        this.rv = rv;
        this.recyclerView = rv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
