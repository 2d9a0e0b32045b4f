// Stand-in for MPAndroidChart's XAxis (not served; the shrunk copy's D3.g): B = label position, 1 top, 2 bottom,
// 3 both sided, 4 top inside, 5 bottom inside. The decompiled renderer written for it (chart.renderer.XAxisRenderer)
// also reads an axis dependency (1 left), a label position (1 outside) and whether the end labels are drawn.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public int B = 1;
    public int axisDependency = 1;
    public int labelPosition = 1;
    public boolean drawBottomLabelEntry = true;
    public boolean drawTopLabelEntry = true;

    public XAxisPosition getPosition() {
        return XAxisPosition.values()[B - 1];
    }
}
