// Stand-in for MPAndroidChart's AxisBase (not served), with the shrunk copy's names: d(max)/e(min) fix the range, the
// fields hold what the axis renderers read.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    /** label offset in px */
    public float c;
    /** label formatter */
    public ValueFormatter f = new ValueFormatter();
    /** axis line colour */
    public int i = Color.GRAY;
    /** axis line width in px */
    public float j = 1f;
    /** label count */
    public int n = 6;
    /** granularity */
    public float o = 1f;
    /** granularity enabled */
    public boolean p;
    /** draw grid lines */
    public boolean q = true;
    /** draw labels */
    public boolean s = true;

    public float axisMinimum;
    public float axisMaximum;
    public float axisRange;
    public boolean customMinimum;
    public boolean customMaximum;

    public void d(float max) {
        customMaximum = true;
        axisMaximum = max;
        axisRange = Math.abs(max - axisMinimum);
    }

    public void e(float min) {
        customMinimum = true;
        axisMinimum = min;
        axisRange = Math.abs(axisMaximum - min);
    }

    /**
     * Takes the data bounds for the ends not fixed by d/e; an empty range is widened by 1 each way.
     * dataMin above dataMax means the axis has no data.
     */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 0f;
        }
        float min = customMinimum ? axisMinimum : dataMin;
        float max = customMaximum ? axisMaximum : dataMax;
        if (max == min) {
            max += 1f;
            min -= 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
        axisRange = Math.abs(max - min);
    }
}
