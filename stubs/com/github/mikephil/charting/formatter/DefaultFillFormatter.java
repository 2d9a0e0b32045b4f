// Stand-in for MPAndroidChart's DefaultFillFormatter (not served; the shrunk copy's F3.b_2, built as F3.b_2(0)).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

/**
 * Fills to 0 when the set spans both signs; a non-negative set fills down to the chart minimum (0
 * when the data has negative values), otherwise up to the chart maximum (0 when the data has
 * positive values).
 */
public class DefaultFillFormatter implements IFillFormatter {

    /**
     * The shrunk copy merged classes and passes the kind; 0 is this formatter.
     */
    public DefaultFillFormatter(int kind) {
    }

    @Override
    public float b(LineDataSet dataSet, LineDataProvider provider) {
        if (dataSet.p > 0f && dataSet.q < 0f) {
            return 0f;
        }
        float max = provider.getYChartMax();
        float min = provider.getYChartMin();
        LineData data = provider.getLineData();
        if (data.a > 0f) {
            max = 0f;
        }
        if (data.b < 0f) {
            min = 0f;
        }
        return dataSet.q >= 0f ? min : max;
    }
}
