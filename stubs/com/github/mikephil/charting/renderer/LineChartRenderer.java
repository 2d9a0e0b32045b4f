// Stand-in for MPAndroidChart's LineChartRenderer (not served; the shrunk copy's L3.e_2): i = chart, b = view port,
// j(canvas) draws the circles, m(canvas, text, x, y, colour) one value text. Lines are drawn straight, not as curves.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChartRenderer {

    public final LineDataProvider i;
    public final ViewPortHandler b;
    protected final ChartAnimator animator;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter defaultFormatter = new ValueFormatter();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.i = chart;
        this.animator = animator;
        this.b = viewPortHandler;
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        circlePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The pixels of the first phaseX share of the set's entries, as x, y pairs.
     */
    protected float[] pixels(LineDataSet set) {
        List<Entry> entries = set.o;
        int count = (int) Math.ceil(entries.size() * animator.phaseX);
        float[] pts = new float[count * 2];
        for (int k = 0; k < count; k++) {
            pts[k * 2] = entries.get(k).o();
            pts[k * 2 + 1] = entries.get(k).n() * animator.phaseY;
        }
        i.g(set.d).pointValuesToPixel(pts);
        return pts;
    }

    public void drawData(Canvas c) {
        LineData data = i.getLineData();
        if (data == null || data.i == null) {
            return;
        }
        for (LineDataSet set : data.i) {
            if (!set.n || set.o == null || set.o.size() < 2) {
                continue;
            }
            // Each set is joined with straight segments whatever its mode C, whereas
            // MPAndroidChart draws stepped, cubic and horizontal Bezier modes as such.
            float[] pts = pixels(set);
            Path line = new Path();
            for (int k = 0; k < pts.length; k += 2) {
                if (k == 0) {
                    line.moveTo(pts[0], pts[1]);
                } else {
                    line.lineTo(pts[k], pts[k + 1]);
                }
            }
            if (set.B && pts.length >= 4) {
                drawFill(c, set, line, pts);
            }
            linePaint.setColor(set.color(0));
            linePaint.setStrokeWidth(set.A);
            c.drawPath(line, linePaint);
        }
    }

    private void drawFill(Canvas c, LineDataSet set, Path line, float[] pts) {
        Transformer transformer = i.g(set.d);
        float[] bottom = {0f, set.I.b(set, i)};
        transformer.pointValuesToPixel(bottom);
        Path fill = new Path(line);
        fill.lineTo(pts[pts.length - 2], bottom[1]);
        fill.lineTo(pts[0], bottom[1]);
        fill.close();
        Drawable drawable = set.y;
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) b.b.left, (int) b.b.top, (int) b.b.right, (int) b.b.bottom);
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            fillPaint.setColor(set.x);
            fillPaint.setAlpha(set.z);
            c.drawPath(fill, fillPaint);
        }
    }

    /**
     * Circles on the entries inside the content, with holes where the set draws them.
     */
    public void j(Canvas c) {
        LineData data = i.getLineData();
        if (data == null || data.i == null) {
            return;
        }
        for (LineDataSet set : data.i) {
            if (!set.n || !set.J || set.o == null) {
                continue;
            }
            float[] pts = pixels(set);
            for (int k = 0; k < pts.length; k += 2) {
                if (!b.c(pts[k])) {
                    break;
                }
                if (!b.b(pts[k]) || pts[k + 1] < b.b.top || pts[k + 1] > b.b.bottom) {
                    continue;
                }
                circlePaint.setColor(set.circleColor(k / 2));
                c.drawCircle(pts[k], pts[k + 1], set.F, circlePaint);
                if (set.K && set.G < set.F) {
                    circlePaint.setColor(set.E);
                    c.drawCircle(pts[k], pts[k + 1], set.G, circlePaint);
                }
            }
        }
    }

    /**
     * Each entry's value above its point, through the set's formatter and m().
     */
    public void drawValues(Canvas c) {
        // Values are drawn at any zoom, whereas MPAndroidChart draws them only while the visible
        // entry count stays under the chart's maximum.
        LineData data = i.getLineData();
        if (data == null || data.i == null) {
            return;
        }
        for (LineDataSet set : data.i) {
            if (!set.n || !set.j || set.o == null) {
                continue;
            }
            ValueFormatter formatter = set.f != null ? set.f : defaultFormatter;
            valuePaint.setTextSize(set.m);
            float[] pts = pixels(set);
            // MPAndroidChart lifts values by 1.75 circle radii, halved without circles; this stub
            // uses the circle radius or line width plus half the text size, e.g. 8 + 17 / 2 = 16.5
            // px with the defaults.
            float lift = (set.J ? set.F : set.A) + set.m / 2f;
            for (int k = 0; k < pts.length; k += 2) {
                if (!b.c(pts[k])) {
                    break;
                }
                if (!b.b(pts[k])) {
                    continue;
                }
                m(c, formatter.a(set.o.get(k / 2).n()), pts[k], pts[k + 1] - lift, set.valueColor(k / 2));
            }
        }
    }

    public void m(Canvas c, String text, float x, float y, int color) {
        valuePaint.setColor(color);
        c.drawText(text, x, y, valuePaint);
    }

    /**
     * The highlight lines through a tapped entry's point.
     */
    public void drawHighlight(Canvas c, LineDataSet set, Entry entry) {
        if (!set.e) {
            return;
        }
        float[] pt = {entry.o(), entry.n() * animator.phaseY};
        i.g(set.d).pointValuesToPixel(pt);
        linePaint.setColor(set.t);
        linePaint.setStrokeWidth(set.w);
        if (set.u) {
            c.drawLine(pt[0], b.b.top, pt[0], b.b.bottom, linePaint);
        }
        if (set.v) {
            c.drawLine(b.b.left, pt[1], b.b.right, pt[1], linePaint);
        }
    }
}
