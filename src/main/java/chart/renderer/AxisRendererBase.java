/*
 * A base for axis renderers that keeps the chart's view port, transformer and axis, sets up the
 * grid and axis-line paints, and fills the axis entries. computeAxisValues only calls computeSize,
 * which overwrites axis.entries and axis.entryCount on the shared axis object, so anything reading
 * them later sees the most recent range.
 */
package chart.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.renderer.AxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * What the axis renderers share: the view port, the value-to-pixel transformer, the axis and the
 * paints for labels, the axis line and the grid. computeSize(min, max) lays the axis entries over
 * the range, about labelCount of them at a rounded interval.
 */
public abstract class AxisRendererBase extends AxisRenderer {

    public final ViewPortHandler viewPortHandler;
    public final Transformer transformer;
    public final AxisBase axis;
    public final Paint axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint axisLinePaint = new Paint();
    /**
     * linePaint is the same Paint object as axisLinePaint, so setting either one changes both.
     */
    public final Paint linePaint = axisLinePaint;
    public final Paint gridPaint = new Paint();

    protected AxisRendererBase(ViewPortHandler viewPortHandler, Transformer transformer, AxisBase axis) {
        this.viewPortHandler = viewPortHandler;
        this.transformer = transformer;
        this.axis = axis;
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setColor(Color.BLACK);
        axisLinePaint.setStrokeWidth(1f);
        axisLinePaint.setStyle(Paint.Style.STROKE);
    }

    public void computeAxisValues(float min, float max) {
        computeSize(min, max);
    }

    /**
     * min and max may come in either order: the range uses their absolute difference, and the
     * bounds use the smaller and larger of the two.
     */
    public void computeSize(float min, float max) {
        int labelCount = axis.labelCount;
        double range = Math.abs(max - min);
        // No labels, or a zero or infinite range, leaves the axis with an empty entries array
        // before any division by the range or the interval.
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range)) {
            axis.entries = new float[0];
            axis.entryCount = 0;
            return;
        }
        // Example: min 0, max 10 and labelCount 4 give an interval of 2.5 and a magnitude of 1,
        // and Math.round(2.5) makes the interval 3.
        double interval = range / labelCount;
        // rounded to one significant digit: 0.37 gives 0.4, 1234 gives 1000
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        interval = Math.round(interval / magnitude) * magnitude;
        // Granularity sets a floor on the step: with granularity 5, the interval of 3 above
        // becomes 5.
        if (axis.granularityEnabled && interval < axis.granularity) {
            interval = axis.granularity;
        }
        // first and last snap inward to multiples of the interval. In the example, first is
        // ceil(0/3)*3 = 0 and last is floor(10/3)*3 = 9, so the entries are 0, 3, 6 and 9.
        double first = Math.ceil(Math.min(min, max) / interval) * interval;
        double last = Math.floor(Math.max(min, max) / interval) * interval;
        // Counting first lets the array be sized exactly; the second loop repeats the same
        // additions, so it reaches the same count of values.
        int count = 0;
        for (double f = first; f <= last; f += interval) {
            count++;
        }
        axis.entryCount = count;
        axis.entries = new float[count];
        double f = first;
        for (int i = 0; i < count; i++, f += interval) {
            axis.entries[i] = (float) f;
        }
    }
}
