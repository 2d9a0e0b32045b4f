/*
 * Computes one float from a chart line data set and its chart data.
 */
package app.format;

import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ChartData;

public interface FloatResolver {
    float resolve(LineDataSet set, ChartData data);
}
