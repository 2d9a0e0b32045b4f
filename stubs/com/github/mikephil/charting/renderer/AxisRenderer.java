// Stand-in for MPAndroidChart's AxisRenderer (not served): what the chart asks of the axis renderers set on it.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

public abstract class AxisRenderer {

    public abstract void drawAxisLine(Canvas c);
}
