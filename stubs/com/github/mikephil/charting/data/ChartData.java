// Stand-in for MPAndroidChart's ChartData (not served; the shrunk copy's E3.c_2): the data sets and their bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * a/b: y maximum/minimum, c/d: x maximum/minimum over all sets; e/f and g/h: y maximum/minimum of
 * the sets on the left (dependency 1) and the right (2) axis. i: the data sets.
 */
public class ChartData {

    public float a = -Float.MAX_VALUE;
    public float b = Float.MAX_VALUE;
    public float c = -Float.MAX_VALUE;
    public float d = Float.MAX_VALUE;
    public float e = -Float.MAX_VALUE;
    public float f = Float.MAX_VALUE;
    public float g = -Float.MAX_VALUE;
    public float h = Float.MAX_VALUE;
    public List<LineDataSet> i = new ArrayList<>();

    /**
     * Recomputes every set's bounds and the bounds above from them.
     */
    public void a() {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        e = -Float.MAX_VALUE;
        f = Float.MAX_VALUE;
        g = -Float.MAX_VALUE;
        h = Float.MAX_VALUE;
        if (i == null) {
            return;
        }
        for (LineDataSet set : i) {
            set.a();
            if (set.o == null || set.o.isEmpty()) {
                continue;
            }
            a = Math.max(a, set.p);
            b = Math.min(b, set.q);
            c = Math.max(c, set.r);
            d = Math.min(d, set.s);
            if (set.d == 2) {
                g = Math.max(g, set.p);
                h = Math.min(h, set.q);
            } else {
                e = Math.max(e, set.p);
                f = Math.min(f, set.q);
            }
        }
    }

    public LineDataSet b(int index) {
        return i != null && index >= 0 && index < i.size() ? i.get(index) : null;
    }
}
