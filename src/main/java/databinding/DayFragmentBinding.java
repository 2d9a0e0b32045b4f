/*
 * Holds the views of the daily history page. The constructor stores each view once under its
 * layout name and again under its second name, so both fields of a pair hold the same object.
 * getRoot returns the root.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pellenor.manager.charging.widget.FontTextView;
import com.pellenor.manager.charging.widget.LineChartView;

/**
 * Binds fragment_dt_day_history. The views are also read as contentView, chart, totalText (the
 * total's value) and averageText (its unit).
 */
public final class DayFragmentBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final Group content;
    public final MainBinding emptyHolder;
    public final LineChartView lineChart;
    public final FontTextView total;
    public final FontTextView totalUnit;
    public final Group contentView;
    public final LineChartView chart;
    public final FontTextView totalText;
    public final FontTextView averageText;

    public DayFragmentBinding(ConstraintLayout rootView, Group content, MainBinding emptyHolder, LineChartView lineChart,
            FontTextView total, FontTextView totalUnit) {
        this.rootView = rootView;
        this.content = content;
        this.emptyHolder = emptyHolder;
        this.lineChart = lineChart;
        this.total = total;
        this.totalUnit = totalUnit;
        // These are aliases, not copies: setting text on totalText changes total, and hiding
        // contentView hides content.
        this.contentView = content;
        this.chart = lineChart;
        this.totalText = total;
        this.averageText = totalUnit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
