// Stand-in for MPAndroidChart's AxisBase (not served), with the shrunk copy's names as accessors: c = label offset,
// f = label formatter, i/j = axis line colour/width, n = label count, o = granularity, p = granularity enabled,
// q = draw grid lines, s = draw labels; d(max)/e(min) fix the range. The fields hold what the axis renderers read.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public abstract class AxisBase extends ComponentBase {

    public float yOffset = 5f;
    public float xOffset = 5f;
    public ValueFormatter valueFormatter = new ValueFormatter();
    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;
    public boolean axisLineEnabled = true;
    public int labelCount = 6;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public boolean gridLinesEnabled = true;
    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1f;
    public boolean labelsEnabled = true;
    /**
     * Ten raw units here, whereas MPAndroidChart starts axis text at 10dp converted to pixels.
     */
    public float textSize = 10f;
    public int textColor = Color.BLACK;
    /** the label values, entryCount of them */
    public float[] entries = new float[0];
    public int entryCount;
    public ArrayList<Object> limitLines = new ArrayList<>();

    public float axisMinimum;
    public float axisMaximum;
    public float axisRange;
    public boolean customMinimum;
    public boolean customMaximum;

    public boolean isDrawAxisLineEnabled() {
        return axisLineEnabled;
    }

    public ValueFormatter getValueFormatter() {
        // Returns the field as set, one decimal by default, whereas MPAndroidChart swaps in a
        // default formatter built from the axis's computed decimal count.
        return valueFormatter;
    }

    /**
     * The widest label text among the entries.
     */
    public String getLongestLabel() {
        String longest = "";
        for (int k = 0; k < entryCount; k++) {
            String text = valueFormatter.getFormattedValue(entries[k]);
            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
        }
        return longest;
    }

    public float getC() {
        return yOffset;
    }

    public void setC(float offset) {
        yOffset = offset;
    }

    public ValueFormatter getF() {
        return valueFormatter;
    }

    public void setF(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public int getI() {
        return axisLineColor;
    }

    public void setI(int color) {
        axisLineColor = color;
    }

    public float getJ() {
        return axisLineWidth;
    }

    public void setJ(float width) {
        axisLineWidth = width;
    }

    public int getN() {
        return labelCount;
    }

    public void setN(int count) {
        labelCount = count;
    }

    public float getO() {
        return granularity;
    }

    public void setO(float value) {
        granularity = value;
    }

    public boolean getP() {
        return granularityEnabled;
    }

    public void setP(boolean enabled) {
        granularityEnabled = enabled;
    }

    public boolean getQ() {
        return gridLinesEnabled;
    }

    public void setQ(boolean enabled) {
        gridLinesEnabled = enabled;
    }

    public boolean getS() {
        return labelsEnabled;
    }

    public void setS(boolean enabled) {
        labelsEnabled = enabled;
    }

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
        // This stub resets an inverted pair to 0 and takes the data bounds as they are, whereas
        // MPAndroidChart's AxisBase widens them by its space below and above.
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
