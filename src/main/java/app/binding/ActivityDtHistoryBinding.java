/*
 * Holds the views of the history page's layout. inflate builds the view tree with no parent, looks
 * up each required child by id in a fixed order and hands them to the constructor. The constructor
 * also stores three of those views a second time under other names. The id variable always holds
 * the id of the lookup in progress, so when a child is missing the NullPointerException names the
 * first one not found. getRoot and getTvTimeRange then give callers the page's root and the
 * toolbar's extra text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtaza.comm.widget.AppToolbar;
import com.google.android.material.tabs.TabLayout;
import com.pellenor.manager.charging.R;

/**
 * Binds activity_dt_history. The date texts are also read as startDateText and endDateText, the
 * pager as viewPager.
 */
public final class ActivityDtHistoryBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TabLayout categorySelector;
    public final ViewPager2 content;
    public final TextView endTime;
    public final View endTimeContainer;
    public final TextView startTime;
    public final View startTimeContainer;
    public final AppToolbar toolbar;
    public final TextView startDateText;
    public final TextView endDateText;
    public final ViewPager2 viewPager;

    public ActivityDtHistoryBinding(ConstraintLayout rootView, TabLayout categorySelector, ViewPager2 content, TextView endTime,
            View endTimeContainer, TextView startTime, View startTimeContainer, AppToolbar toolbar) {
        this.rootView = rootView;
        this.categorySelector = categorySelector;
        this.content = content;
        this.endTime = endTime;
        this.endTimeContainer = endTimeContainer;
        this.startTime = startTime;
        this.startTimeContainer = startTimeContainer;
        this.toolbar = toolbar;
        // startDateText, endDateText and viewPager are the same objects as startTime, endTime and
        // content, so a change made through either name shows through both.
        this.startDateText = startTime;
        this.endDateText = endTime;
        this.viewPager = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The text at the toolbar's end, which shows how many months of history can be queried.
     */
    public TextView getTvTimeRange() {
        // The view is fetched from the toolbar on every call rather than kept in a field of this
        // binding.
        return toolbar.getTvMore();
    }

    public static ActivityDtHistoryBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is attached to nothing, and the layout_ attributes on the
        // layout's root element are not turned into layout params here.
        View root = inflater.inflate(R.layout.activity_dt_history, null, false);
        // Lookups run in the order categorySelector, content, endTime, endTimeContainer,
        // startTime, startTimeContainer, toolbar. The chain stops at the first null, so if both
        // endTime and toolbar are missing, the message names endTime.
        int id = R.id.categorySelector;
        TabLayout categorySelector = ViewBindings.findChildViewById(root, id);
        if (categorySelector != null) {
            id = R.id.content;
            ViewPager2 content = ViewBindings.findChildViewById(root, id);
            if (content != null) {
                id = R.id.endTime;
                TextView endTime = ViewBindings.findChildViewById(root, id);
                if (endTime != null) {
                    id = R.id.endTimeContainer;
                    View endTimeContainer = ViewBindings.findChildViewById(root, id);
                    if (endTimeContainer != null) {
                        id = R.id.startTime;
                        TextView startTime = ViewBindings.findChildViewById(root, id);
                        if (startTime != null) {
                            id = R.id.startTimeContainer;
                            View startTimeContainer = ViewBindings.findChildViewById(root, id);
                            if (startTimeContainer != null) {
                                id = R.id.toolbar;
                                AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
                                if (toolbar != null) {
                                    // The cast assumes the layout's root element is a
                                    // ConstraintLayout; any other root fails here with
                                    // ClassCastException.
                                    return new ActivityDtHistoryBinding((ConstraintLayout) root, categorySelector, content, endTime,
                                            endTimeContainer, startTime, startTimeContainer, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName gives the full
        // package:type/entry name of the id that failed.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
