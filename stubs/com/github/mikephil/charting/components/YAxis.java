// Stand-in for MPAndroidChart's YAxis (not served): an axis on the left (dependency 1) or right (2) of the content.
// The decompiled renderer written for it (chart.renderer.YAxisRenderer) also reads a position (1 top .. 5 bottom
// inside) and keeps the rotated label height.
package com.github.mikephil.charting.components;

/**
 * There is no calculate of its own, so unlike MPAndroidChart's YAxis the range gets no percentage
 * space at top and bottom.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public int dependency = 1;
    public int position = 2;
    public int labelRotatedHeight;

    public AxisDependency getAxisDependency() {
        return dependency == 2 ? AxisDependency.RIGHT : AxisDependency.LEFT;
    }
}
