// Stand-in for MPAndroidChart's ViewPortHandler (not served; the shrunk copy's M3.i_2): b = content rect, c/d = chart
// width/height, c(x)/b(x) = x not past the right/left edge; holds the zoom and scroll matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {

    public final RectF b = new RectF();
    public float c;
    public float d;

    final Matrix touch = new Matrix();
    private final float[] values = new float[9];
    private float minScaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;
    private float minScaleY = 1f;
    private float maxScaleY = Float.MAX_VALUE;

    public Matrix touchMatrix() {
        return touch;
    }

    public boolean c(float x) {
        return x <= b.right + 1f;
    }

    public boolean b(float x) {
        return b.left <= x + 1f;
    }

    public void setChartDimens(float width, float height) {
        c = width;
        d = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        b.set(offsetLeft, offsetTop, c - offsetRight, d - offsetBottom);
    }

    public void setMinimumScaleX(float scale) {
        minScaleX = Math.max(scale, 1f);
        refresh(touch, null);
    }

    public void setMaximumScaleX(float scale) {
        maxScaleX = scale == 0f ? Float.MAX_VALUE : scale;
        refresh(touch, null);
    }

    /**
     * Scales about the pixel (x, y).
     */
    public void zoom(float scaleX, float scaleY, float x, float y, View view) {
        Matrix matrix = new Matrix(touch);
        matrix.postScale(scaleX, scaleY, x - b.left, y - b.bottom);
        refresh(matrix, view);
    }

    public void translate(float dx, float dy, View view) {
        Matrix matrix = new Matrix(touch);
        matrix.postTranslate(dx, dy);
        refresh(matrix, view);
    }

    /**
     * Scrolls so that the pixel point pts sits at the top left of the content.
     */
    public void moveToOrigin(float[] pts, View view) {
        translate(b.left - pts[0], b.top - pts[1], view);
    }

    /**
     * Takes the matrix, keeping scale within its limits and the content covering the view port.
     */
    public void refresh(Matrix matrix, View view) {
        matrix.getValues(values);
        float scaleX = Math.min(Math.max(values[Matrix.MSCALE_X], minScaleX), maxScaleX);
        float scaleY = Math.min(Math.max(values[Matrix.MSCALE_Y], minScaleY), maxScaleY);
        float maxTransX = -b.width() * (scaleX - 1f);
        float maxTransY = b.height() * (scaleY - 1f);
        values[Matrix.MSCALE_X] = scaleX;
        values[Matrix.MSCALE_Y] = scaleY;
        values[Matrix.MTRANS_X] = Math.min(Math.max(values[Matrix.MTRANS_X], maxTransX), 0f);
        values[Matrix.MTRANS_Y] = Math.max(Math.min(values[Matrix.MTRANS_Y], maxTransY), 0f);
        touch.setValues(values);
        if (view != null) {
            view.invalidate();
        }
    }
}
