// Stand-in for MPAndroidChart's LineDataProvider (not served; the shrunk copy's H3.c_2): what a renderer reads from the chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {

    LineData getLineData();

    float getYChartMax();

    float getYChartMin();

    /**
     * The transformer of an axis dependency: 1 left, 2 right.
     */
    Transformer g(int axisDependency);
}
