/*
 * Holds a line chart and the LineChartView it sits in; getRoot returns that parent view rather
 * than an inflated layout.
 */
package linechart;

import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.pellenor.manager.charging.widget.LineChartView;

/**
 * Binds layout_line_chart, merged into its LineChartView.
 */
public final class LineChartHolder implements ViewBinding {

    public final LineChartView rootView;
    public final LineChart lineChart;

    public LineChartHolder(LineChartView rootView, LineChart lineChart) {
        this.rootView = rootView;
        this.lineChart = lineChart;
    }

    @Override
    public LineChartView getRoot() {
        return rootView;
    }
}
