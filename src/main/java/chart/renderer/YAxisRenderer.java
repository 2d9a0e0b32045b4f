/*
 * Renders a y axis laid along the top and/or bottom of the content area, with entries spread
 * horizontally. computeAxisValues narrows the value range to the visible window when the chart is
 * zoomed. It then calls computeSize, which measures the longest label and stores its height in
 * labelRotatedHeight. drawLabels places each in-bounds label at its pixel x against a y supplied
 * by the caller. drawAxisLine and renderGridLines draw the edge lines and the vertical grid lines.
 */
package chart.renderer;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.components.YAxis;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class YAxisRenderer extends AxisRendererBase {

    public final YAxis yAxis;

    public final Path gridPath = new Path();
    public float[] positions = new float[2];
    public final RectF clipRect = new RectF();
    public final float[] pointBuffer = new float[2];


    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);

        // The centre alignment set here stays the paint's default, because drawLabels switches to
        // LEFT only while drawing each label and then restores it.
        Paint paint = axisLabelPaint;
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.convertDpToPixel(10f));

        this.yAxis = yAxis;
    }


    /**
     * When the content is wider than 10 pixels and the chart is zoomed, either beyond its minimum
     * scale or with a minimum scale above 1, this converts the content's left and right edge
     * pixels back to values and uses their x as the new range. For example, a view showing values
     * 20 to 80 passes 20 and 80 to computeSize instead of the full range. Pooled points are zeroed
     * before use and returned after reading.
     */
    @Override
    public final void computeAxisValues(float min, float max) {
        ViewPortHandler handler = (ViewPortHandler) viewPortHandler;

        // only recompute the range while zoomed in horizontally
        if (handler.contentRect.width() > 10.0F && (handler.scaleX > handler.minScaleX || handler.minScaleX > 1.0F)) {

            RectF bounds = handler.contentRect;
            float left = bounds.left;
            float top = bounds.top;
            MPPointD pos1 = (MPPointD) MPPointD.pool.get();
            pos1.x = 0.0;
            pos1.y = 0.0;
            transformer.getValuesByTouchPoint(left, top, pos1);

            bounds = ((ViewPortHandler) viewPortHandler).contentRect;
            float right = bounds.right;
            top = bounds.top;
            MPPointD pos2 = (MPPointD) MPPointD.pool.get();
            pos2.x = 0.0;
            pos2.y = 0.0;
            transformer.getValuesByTouchPoint(right, top, pos2);

            min = (float) pos1.x;
            max = (float) pos2.x;

            MPPointD.pool.recycle(pos1);
            MPPointD.pool.recycle(pos2);
        }
        computeSize(min, max);
    }

    @Override
    public final void computeSize(float min, float max) {

        super.computeSize(min, max);

        YAxis yAxis = this.yAxis;

        // calculate the width for the text
        String labelText = yAxis.getLongestLabel();
        Paint paint = axisLabelPaint;
        paint.setTypeface(null);
        paint.setTextSize(yAxis.textSize);
        FSize size = Utils.calcTextSize(paint, labelText);

        float width = size.width;
        float labelHeight = Utils.calcTextHeight(paint, "Q");

        double angle = 0;

        // The angle is fixed at 0, so cos is 1 and sin is 0, and the rotated size equals the plain
        // text size. For example, a label 30 wide and 12 high stays 30 by 12, giving
        // labelRotatedHeight 12.
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);

        float originalTextWidth = width;
        float originalTextHeight = labelHeight;

        FSize rotatedTextSize = (FSize) FSize.pool.get();
        rotatedTextSize.width = Math.abs(originalTextWidth * cos) + Math.abs(originalTextHeight * sin);
        rotatedTextSize.height = Math.abs(originalTextWidth * sin) + Math.abs(originalTextHeight * cos);

        yAxis.labelRotatedHeight = Math.round(rotatedTextSize.height);

        // Both FSize objects go back to their pool, so neither may be used after this point.
        FSize.pool.recycle(rotatedTextSize);
        FSize.pool.recycle(size);
    }

    /**
     * Only the x slots get values before the transform, since labels are spread horizontally.
     * Labels whose pixel x falls outside the view port's left or right bound are skipped.
     */
    public final void drawLabels(Canvas canvas, float fixedPosition, MPPointF anchor) {

        YAxis p = this.yAxis;

        float[] entries = new float[p.entryCount * 2];

        for (int i = 0; i < entries.length; i += 2) {

            entries[i] = p.entries[i / 2];
        }

        transformer.pointValuesToPixel(entries);

        for (int i = 0; i < entries.length; i += 2) {

            float xPos = entries[i];

            if (!((ViewPortHandler) viewPortHandler).isInBoundsLeft(xPos))
                continue;

            if (((ViewPortHandler) viewPortHandler).isInBoundsRight(xPos)) {

                String label = p.getValueFormatter().getFormattedValue(p.entries[i / 2]);

                Paint paint = axisLabelPaint;
                Paint.FontMetrics fm = Utils.fontMetricsBuffer;
                float fontHeight = paint.getFontMetrics(fm);
                Rect bounds = Utils.textBoundsBuffer;
                paint.getTextBounds(label, 0, label.length(), bounds);

                float posX = 0;
                float posY = 0;

                // Subtracting bounds.left puts the glyph's left edge at xPos, and adding the
                // ascent puts the top of the text at fixedPosition. The anchor then shifts the
                // text by a fraction of its width and font height. For example, with anchor x at
                // 0.5 and a label 20 wide at xPos 100, the text starts at 90, so it is centred.
                posX = posX - bounds.left;

                posY = posY + (-fm.ascent);

                Paint.Align align = paint.getTextAlign();
                // LEFT alignment matches the left-edge positioning computed above. The previous
                // alignment is restored after drawing so the paint keeps its default.
                paint.setTextAlign(Paint.Align.LEFT);

                if (anchor.x != 0.0F || anchor.y != 0.0F) {

                    posX -= bounds.width() * anchor.x;
                    posY -= fontHeight * anchor.y;
                }

                posX += xPos;
                posY += fixedPosition;

                canvas.drawText(label, posX, posY, paint);

                paint.setTextAlign(align);
            }
        }
    }


    public void drawAxisLine(Canvas c) {

        if (yAxis.axisLineEnabled && yAxis.enabled) {

            Paint paint = axisLinePaint;
            paint.setColor(yAxis.axisLineColor);
            paint.setStrokeWidth(yAxis.axisLineWidth);
            paint.setPathEffect(null);

            // Position codes 1, 4 and 3 draw the top edge, and codes 2, 5 and 3 draw the bottom
            // edge, so code 3 draws both.
            if (this.yAxis.position == 1 || this.yAxis.position == 4 || this.yAxis.position == 3) {

                c.drawLine(((ViewPortHandler) viewPortHandler).contentRect.left, ((ViewPortHandler) viewPortHandler).contentRect.top, ((ViewPortHandler) viewPortHandler).contentRect.right, ((ViewPortHandler) viewPortHandler).contentRect.top, paint);
            }

            if (this.yAxis.position == 2 || this.yAxis.position == 5 || this.yAxis.position == 3) {

                c.drawLine(((ViewPortHandler) viewPortHandler).contentRect.left, ((ViewPortHandler) viewPortHandler).contentRect.bottom, ((ViewPortHandler) viewPortHandler).contentRect.right, ((ViewPortHandler) viewPortHandler).contentRect.bottom, paint);
            }
        }
    }

    public final void renderGridLines(Canvas c) {

        if (!yAxis.gridLinesEnabled || !yAxis.enabled) return;

        int clipRestoreCount = c.save();
        clipRect.set(((ViewPortHandler) viewPortHandler).contentRect);
        // A negative inset widens the clip horizontally by the line width, so grid lines lying on
        // the left or right edge are not cut in half.
        clipRect.inset(-axis.gridLineWidth, 0.f);
        c.clipRect(clipRect);

        if (positions.length != axis.entryCount * 2) {
            this.positions = new float[yAxis.entryCount * 2];
        }

        float[] positions = this.positions;

        // Each value is written to both slots of its pair, but only the x result of the transform
        // is used, for lines running from the bottom to the top of the content.
        for (int i = 0; i < positions.length; i += 2) {

            positions[i] = yAxis.entries[i / 2];
            positions[i + 1] = yAxis.entries[i / 2];
        }

        transformer.pointValuesToPixel(positions);

        Paint paint = gridPaint;
        paint.setColor(yAxis.gridColor);
        paint.setStrokeWidth(yAxis.gridLineWidth);
        paint.setPathEffect(null);

        Path gridLinePath = gridPath;
        gridLinePath.reset();

        for (int i = 0; i < positions.length; i += 2) {

            gridLinePath.moveTo(positions[i], ((ViewPortHandler) viewPortHandler).contentRect.bottom);
            gridLinePath.lineTo(positions[i], ((ViewPortHandler) viewPortHandler).contentRect.top);
            c.drawPath(gridLinePath, paint);
            gridLinePath.reset();
        }

        c.restoreToCount(clipRestoreCount);
    }

}
