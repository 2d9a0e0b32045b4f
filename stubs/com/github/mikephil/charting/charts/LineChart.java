// Stand-in for MPAndroidChart's LineChart (not served), with the shrunk copy's names: r = view port, A = jobs waiting for
// a size, g(axis) = transformer, e() = notifyDataSetChanged. Keeps its data, axes and renderers and draws through them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.AxisRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public class LineChart extends View implements LineDataProvider {

    public final ViewPortHandler r = new ViewPortHandler();
    public final ArrayList<Runnable> A = new ArrayList<>();

    private final ChartAnimator animator = new ChartAnimator();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Transformer leftTransformer = new Transformer(r);
    private final Transformer rightTransformer = new Transformer(r);
    private LineChartRenderer renderer = new LineChartRenderer(this, animator, r);
    private AxisRenderer xAxisRenderer;
    private AxisRenderer leftAxisRenderer;
    private ChartData data;

    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float extraTopOffset;
    private float extraRightOffset;
    private float extraLeftOffset;
    private float extraBottomOffset;
    private Entry highlighted;
    private LineDataSet highlightedSet;

    private final Paint gridBackgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        axisRight.a = false;
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        textPaint.setTextSize(Utils.c(10f));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!dragEnabled || scaleDetector.isInProgress()) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                r.translate(-distanceX, -distanceY, LineChart.this);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTapToZoomEnabled || (!scaleXEnabled && !scaleYEnabled)) {
                    return false;
                }
                r.zoom(scaleXEnabled ? 1.4f : 1f, scaleYEnabled ? 1.4f : 1f, e.getX(), e.getY(), LineChart.this);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (highlightPerTapEnabled) {
                    highlightNearest(e.getX());
                }
                return performClick();
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scaleXEnabled && !scaleYEnabled) {
                    return false;
                }
                float scaleX;
                float scaleY;
                if (pinchZoom) {
                    scaleX = detector.getScaleFactor();
                    scaleY = scaleX;
                } else {
                    scaleX = detector.getPreviousSpanX() > 0f ? detector.getCurrentSpanX() / detector.getPreviousSpanX() : 1f;
                    scaleY = detector.getPreviousSpanY() > 0f ? detector.getCurrentSpanY() / detector.getPreviousSpanY() : 1f;
                }
                r.zoom(scaleXEnabled ? scaleX : 1f, scaleYEnabled ? scaleY : 1f,
                        detector.getFocusX(), detector.getFocusY(), LineChart.this);
                return true;
            }
        });
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
        if (!enabled) {
            highlighted = null;
            highlightedSet = null;
        }
    }

    public void setExtraTopOffset(float dp) {
        extraTopOffset = dp;
        calculateOffsets();
    }

    public void setExtraRightOffset(float dp) {
        extraRightOffset = dp;
        calculateOffsets();
    }

    public void setExtraLeftOffset(float dp) {
        extraLeftOffset = dp;
        calculateOffsets();
    }

    public void setExtraBottomOffset(float dp) {
        extraBottomOffset = dp;
        calculateOffsets();
    }

    /**
     * Zooming in stops where this much of the x axis is still visible.
     */
    public void setVisibleXRangeMinimum(float range) {
        r.setMaximumScaleX(xAxis.axisRange / range);
    }

    /**
     * Zooming out stops where this much of the x axis is visible.
     */
    public void setVisibleXRangeMaximum(float range) {
        r.setMinimumScaleX(xAxis.axisRange / range);
    }

    public void setXAxisRenderer(AxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(AxisRenderer renderer) {
        leftAxisRenderer = renderer;
    }

    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return r;
    }

    public ChartData getData() {
        return data;
    }

    public void setData(ChartData data) {
        this.data = data;
        highlighted = null;
        highlightedSet = null;
        e();
    }

    @Override
    public LineData getLineData() {
        return (LineData) data;
    }

    @Override
    public float getYChartMax() {
        return axisLeft.axisMaximum;
    }

    @Override
    public float getYChartMin() {
        return axisLeft.axisMinimum;
    }

    @Override
    public Transformer g(int axisDependency) {
        return axisDependency == 2 ? rightTransformer : leftTransformer;
    }

    /**
     * Recomputes the data bounds and the axis ranges from them, then redraws.
     */
    public void e() {
        if (data != null) {
            data.a();
            xAxis.calculate(data.d, data.c);
            axisLeft.calculate(data.f, data.e);
            axisRight.calculate(data.h, data.g);
        }
        prepareMatrices();
        invalidate();
    }

    private void calculateOffsets() {
        r.restrainViewPort(Utils.c(extraLeftOffset), Utils.c(extraTopOffset), Utils.c(extraRightOffset),
                Utils.c(extraBottomOffset));
        prepareMatrices();
    }

    private void prepareMatrices() {
        leftTransformer.prepareMatrixValuePx(xAxis.axisMinimum, xAxis.axisRange, axisLeft.axisRange, axisLeft.axisMinimum);
        rightTransformer.prepareMatrixValuePx(xAxis.axisMinimum, xAxis.axisRange, axisRight.axisRange, axisRight.axisMinimum);
        leftTransformer.prepareMatrixOffset();
        rightTransformer.prepareMatrixOffset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        r.setChartDimens(w, h);
        calculateOffsets();
        r.refresh(r.touchMatrix(), this);
        // Jobs queued before the chart had a size run now that pixels mean something.
        for (Runnable job : A) {
            post(job);
        }
        A.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightNearest(float x) {
        Entry nearest = null;
        LineDataSet nearestSet = null;
        float distance = Float.MAX_VALUE;
        LineData lineData = getLineData();
        if (lineData != null && lineData.i != null) {
            for (LineDataSet set : lineData.i) {
                for (Entry entry : set.o) {
                    float d = Math.abs((float) g(set.d).a(entry.o(), entry.n()).b - x);
                    if (d < distance) {
                        distance = d;
                        nearest = entry;
                        nearestSet = set;
                    }
                }
            }
        }
        // Tapping the highlighted entry again clears it.
        if (nearest == highlighted) {
            nearest = null;
            nearestSet = null;
        }
        highlighted = nearest;
        highlightedSet = nearestSet;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGridBackground) {
            canvas.drawRect(r.b, gridBackgroundPaint);
        }
        if (xAxisRenderer != null) {
            xAxisRenderer.drawAxisLine(canvas);
        }
        if (leftAxisRenderer != null) {
            leftAxisRenderer.drawAxisLine(canvas);
        }
        if (data != null) {
            int save = canvas.save();
            canvas.clipRect(r.b);
            renderer.drawData(canvas);
            if (highlighted != null) {
                renderer.drawHighlight(canvas, highlightedSet, highlighted);
            }
            canvas.restoreToCount(save);
            renderer.j(canvas);
            renderer.drawValues(canvas);
        }
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void drawLegend(Canvas canvas) {
        LineData lineData = getLineData();
        if (!legend.a || lineData == null || lineData.i == null) {
            return;
        }
        float size = textPaint.getTextSize();
        float x = r.b.left;
        float y = getHeight() - size / 2f;
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : lineData.i) {
            if (set.c == null || set.c.isEmpty()) {
                continue;
            }
            textPaint.setColor(set.color(0));
            canvas.drawRect(x, y - size, x + size, y, textPaint);
            x += size * 1.5f;
            textPaint.setColor(Color.BLACK);
            canvas.drawText(set.c, x, y, textPaint);
            x += textPaint.measureText(set.c) + size;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!description.a || description.text == null || description.text.isEmpty()) {
            return;
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.text, getWidth() - Utils.c(8f), getHeight() - Utils.c(8f), textPaint);
    }
}
