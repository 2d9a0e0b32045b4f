/*
 * Renders an x axis laid along the left or right edge of the content area, with entries running
 * vertically. computePositions maps entry values to pixel y coordinates in a reused buffer, which
 * both drawLabels and drawGridLines read. axisDependency 1 selects the left edge and any other
 * value the right. drawLimitLines draws the axis line itself. renderLimitLines returns when the
 * limit list is null or empty and otherwise hands the first entry to Failures.fail.
 */
package chart.renderer;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.components.XAxis;
import util.Failures;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

public abstract class XAxisRenderer extends AxisRendererBase {

    public final XAxis xAxis;

    public final Path gridPath = new Path();
    public final RectF clipRect = new RectF();
    public float[] positions = new float[2];

    public final Path limitLinePath = new Path();
    public final float[] pointBuffer = new float[2];

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, transformer, xAxis);

        this.xAxis = xAxis;

        // These defaults apply only when the base class holds a view port handler; drawLabels
        // later overwrites the size and colour from the axis anyway.
        if (this.viewPortHandler != null) {
            axisLabelPaint.setColor(Color.BLACK);
            axisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));

            Paint _alertLinePaint;
            _alertLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            _alertLinePaint.setColor(Color.GRAY);
            _alertLinePaint.setStrokeWidth(1);
            _alertLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * The buffer is reallocated only when entryCount changes, so repeated draws reuse it. Its x
     * slots are never reset and keep whatever the previous transform wrote, so callers read only
     * the odd slots. For entries {0, 50, 100}, the six-float buffer holds 0, 50 and 100 in slots
     * 1, 3 and 5 before the transform.
     */
    public final float[] computePositions() {
        if (positions.length != xAxis.entryCount * 2) {
            positions = new float[xAxis.entryCount * 2];
        }

        float[] positions = this.positions;
        for (int i = 0; i < positions.length; i += 2) {
            // only the y values are filled
            positions[i + 1] = xAxis.entries[i / 2];
        }

        transformer.pointValuesToPixel(positions);
        return positions;
    }


    public final void drawLabels(Canvas c) {

        final XAxis xAxis2 = this.xAxis;

        if (!xAxis2.enabled || !xAxis2.labelsEnabled) return;

        float[] positions = computePositions();

        Paint paint = axisLabelPaint;

        paint.setTypeface(null);
        paint.setTextSize(xAxis2.textSize);
        paint.setColor(xAxis2.textColor);


        float xLabelOffset = xAxis2.xOffset;
        float yLabelOffset = xAxis2.yOffset;
        // Lowers the baseline by part of a capital letter's height so each label sits roughly
        // centred on its tick, then applies the axis's own y offset.
        float combinedLabelOffsetY = Utils.calcTextHeight(paint, "A") / 2.5f + yLabelOffset;


        int position = xAxis2.axisDependency;

        int xAxisPosition = xAxis2.labelPosition;


        float labelXPx = 0;

        // axisDependency 1 anchors labels at the left edge. There, labelPosition 1 puts them
        // outside, right-aligned and ending left of the content; otherwise they sit inside,
        // left-aligned. For example, with left at 40 and xOffset at 5, outside labels end at 35
        // and inside labels start at 45. The right edge mirrors this.
        if (position == 1) {

            if (xAxisPosition == 1) {

                paint.setTextAlign(Paint.Align.RIGHT);

                labelXPx = ((ViewPortHandler) viewPortHandler).contentRect.left - xLabelOffset;
            } else {

                paint.setTextAlign(Paint.Align.LEFT);

                labelXPx = ((ViewPortHandler) viewPortHandler).contentRect.left + xLabelOffset;
            }
        } else {

            if (xAxisPosition == 1) {

                paint.setTextAlign(Paint.Align.LEFT);

                labelXPx = ((ViewPortHandler) viewPortHandler).contentRect.right + xLabelOffset;
            } else {

                paint.setTextAlign(Paint.Align.RIGHT);

                labelXPx = ((ViewPortHandler) viewPortHandler).contentRect.right - xLabelOffset;
            }
        }

        // Turning off the bottom or top flag drops the first or last entry. For example, with
        // entryCount 5 and both flags off, labels are drawn only for i = 1 to 3.
        int tickFrom = xAxis2.drawBottomLabelEntry ? 0 : 1;
        int tickTo = xAxis2.drawTopLabelEntry ? xAxis2.entryCount : xAxis2.entryCount - 1;

        for (int i = tickFrom; i < tickTo; i++) {

            // An index past entries gives an empty label, but positions is still read at i * 2 +
            // 1, which relies on it holding entryCount pairs.
            String label = (i >= 0 && i < xAxis2.entries.length) ? xAxis2.getValueFormatter().getFormattedValue(xAxis2.entries[i]) : "";


            c.drawText(label, labelXPx, positions[i * 2 + 1] + combinedLabelOffsetY, paint);
        }
    }

    /**
     * Draws the axis line from top to bottom of the content area, at the left edge when
     * axisDependency is 1 and at the right edge otherwise.
     */
    public void drawLimitLines(Canvas canvas) {

        if (!xAxis.enabled || !xAxis.axisLineEnabled) return;

        Paint paint = axisLinePaint;
        paint.setColor(xAxis.axisLineColor);
        paint.setStrokeWidth(xAxis.axisLineWidth);


        float x = 0f;
        float y = 0f;

        if (xAxis.axisDependency == 1) {
            x = ((ViewPortHandler) viewPortHandler).contentRect.left;
            y = ((ViewPortHandler) viewPortHandler).contentRect.top;

            canvas.drawLine(x, y, x, ((ViewPortHandler) viewPortHandler).contentRect.bottom, paint);
        } else {

            x = ((ViewPortHandler) viewPortHandler).contentRect.right;
            y = ((ViewPortHandler) viewPortHandler).contentRect.top;

            canvas.drawLine(x, y, x, ((ViewPortHandler) viewPortHandler).contentRect.bottom, paint);
        }
    }

    public final void drawGridLines(Canvas c) {

        if (!xAxis.enabled) return;

        if (xAxis.gridLinesEnabled) {

            int clipRestoreCount = c.save();
            clipRect.set(((ViewPortHandler) viewPortHandler).contentRect);
            // A negative inset grows the clip vertically by the line width, so grid lines lying on
            // the top or bottom edge are not cut in half.
            clipRect.inset(0.f, -this.axis.gridLineWidth);
            c.clipRect(clipRect);

            float[] positions = computePositions();

            Paint paint = gridPaint;
            paint.setColor(xAxis.gridColor);
            paint.setStrokeWidth(xAxis.gridLineWidth);
            paint.setPathEffect(null);

            Path gridLinePath = gridPath;
            gridLinePath.reset();

            // Each line is drawn and the path reset on its own, so the path never holds more than
            // one segment.
            for (int i = 0; i < positions.length; i += 2) {
                float left = ((ViewPortHandler) viewPortHandler).contentRect.left;
                float y = positions[i + 1];

                gridLinePath.moveTo(left, y);
                gridLinePath.lineTo(((ViewPortHandler) viewPortHandler).contentRect.right, y);
                c.drawPath(gridLinePath, paint);

                gridLinePath.reset();
            }

            // Restoring to the saved count undoes the clip so later drawing is not confined to the
            // content area.
            c.restoreToCount(clipRestoreCount);
        }
    }

    public final void renderLimitLines() {

        ArrayList _limitLines = xAxis.limitLines;

        if (_limitLines == null || _limitLines.size() <= 0) return;

        float[] pts = pointBuffer;
        pts[0] = 0;
        pts[1] = 0;

        Path limitLinePath = this.limitLinePath;

        limitLinePath.reset();

        if (_limitLines.size() > 0) {
            // any limit line entry ends here with an exception
            Failures.fail(_limitLines.get(0));
            throw null;
        }
    }

}
