package app.format;

import chart.dataset.LineDataSet;
import chart.data.ChartData;

/**
 * Derives a single float from a data set and its chart data.
 */
public interface FloatResolver {
    float resolve(LineDataSet set, ChartData data);
}
