// Stand-in for MPAndroidChart's Transformer (not served): maps chart values to pixels through the view port;
// a(x, y) gives the pixel point.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class Transformer {

    private final ViewPortHandler viewPort;
    private final Matrix valueToPx = new Matrix();
    private final Matrix offset = new Matrix();

    public Transformer(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    /**
     * Maps x in [xMin, xMin + deltaX] across the content width and y in [yMin, yMin + deltaY] up
     * the content height.
     */
    public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin) {
        float scaleX = viewPort.b.width() / (deltaX == 0f ? 1f : deltaX);
        float scaleY = viewPort.b.height() / (deltaY == 0f ? 1f : deltaY);
        valueToPx.reset();
        valueToPx.postTranslate(-xMin, -yMin);
        valueToPx.postScale(scaleX, -scaleY);
    }

    public void prepareMatrixOffset() {
        offset.reset();
        offset.postTranslate(viewPort.b.left, viewPort.b.bottom);
    }

    /**
     * pts holds x, y pairs; they are replaced by their pixels.
     */
    public void pointValuesToPixel(float[] pts) {
        valueToPx.mapPoints(pts);
        viewPort.touch.mapPoints(pts);
        offset.mapPoints(pts);
    }

    public MPPointD a(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }
}
