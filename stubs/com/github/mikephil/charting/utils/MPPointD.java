// Stand-in for MPAndroidChart's MPPointD (not served), with the shrunk copy's names: b = x, c = y.
package com.github.mikephil.charting.utils;

public class MPPointD {

    public double b;
    public double c;

    public MPPointD(double x, double y) {
        this.b = x;
        this.c = y;
    }
}
