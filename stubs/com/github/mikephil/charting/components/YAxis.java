// Stand-in for MPAndroidChart's YAxis (not served): an axis on the left or right of the content.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
