// Stand-in for MPAndroidChart's MPPointD (not served), with the shrunk copy's names as accessors: b = x, c = y.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;

public class MPPointD {

    public static final Pool pool = new Pool();

    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getB() {
        return x;
    }

    public double getC() {
        return y;
    }

    public static final class Pool {

        private final ArrayList<MPPointD> free = new ArrayList<>();

        public synchronized MPPointD get() {
            return free.isEmpty() ? new MPPointD(0, 0) : free.remove(free.size() - 1);
        }

        public synchronized void recycle(MPPointD point) {
            free.add(point);
        }
    }
}
