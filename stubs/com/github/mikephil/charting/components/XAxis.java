// Stand-in for MPAndroidChart's XAxis (not served; the shrunk copy's D3.g): B = label position, 1 top, 2 bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public int B = 1;
}
