// Stand-in for MPAndroidChart's ValueFormatter (not served; the shrunk copy's F3.e_2): a(value) gives the label text.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String a(float value) {
        return format.format(value);
    }
}
