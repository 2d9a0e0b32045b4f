// Stand-in for MPAndroidChart's MPPointF (not served; the shrunk copy's M3.d_2, built as M3.d_2(0)): an offset in px.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(int offset) {
        this.x = offset;
        this.y = offset;
    }
}
