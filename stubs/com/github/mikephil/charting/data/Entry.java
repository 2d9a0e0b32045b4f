// Stand-in for MPAndroidChart's Entry (not served), with the shrunk copy's names: c = x, a = y, b = data, o() = x, n() = y.
package com.github.mikephil.charting.data;

public class Entry {

    public float a;
    public Object b;
    public float c;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.c = x;
        this.a = y;
    }

    public float o() {
        return c;
    }

    public float n() {
        return a;
    }
}
