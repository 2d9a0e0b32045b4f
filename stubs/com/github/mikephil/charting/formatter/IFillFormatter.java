// Stand-in for MPAndroidChart's IFillFormatter (not served; the shrunk copy's F3.d_2): b() gives the y a line's fill reaches.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public interface IFillFormatter {

    float b(LineDataSet dataSet, LineDataProvider provider);
}
