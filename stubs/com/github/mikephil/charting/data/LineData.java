// Stand-in for MPAndroidChart's LineData (not served; the shrunk copy's E3.e_2): chart data of line sets.
package com.github.mikephil.charting.data;

public class LineData extends ChartData {
}
