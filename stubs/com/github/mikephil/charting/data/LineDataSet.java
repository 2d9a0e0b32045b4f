// Stand-in for MPAndroidChart's LineDataSet (not served; the shrunk copy's E3.f_2), its fields under the shrunk names.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Defaults as the app's own inlined constructor (LineChartFactory kind 3) writes them. Axis
 * dependency d: 1 left, 2 right. p/q are the y maximum/minimum, r/s the x maximum/minimum of o.
 */
public class LineDataSet {

    /** line colours */
    public List<Integer> a;
    /** value text colours */
    public List<Integer> b;
    /** label */
    public String c;
    /** axis dependency */
    public int d = 1;
    /** highlight enabled */
    public boolean e = true;
    /** value formatter, null for the default one */
    public ValueFormatter f;
    /** legend form */
    public int g = 3;
    /** legend form size */
    public float h = Float.NaN;
    /** legend form line width */
    public float i = Float.NaN;
    /** draw values */
    public boolean j = true;
    /** draw icons */
    public boolean k = true;
    /** icons offset */
    public MPPointF l = new MPPointF(0);
    /** value text size in px */
    public float m = 17f;
    /** visible */
    public boolean n = true;
    /** entries, ascending by x */
    public List<Entry> o;
    public float p = -Float.MAX_VALUE;
    public float q = Float.MAX_VALUE;
    public float r = -Float.MAX_VALUE;
    public float s = Float.MAX_VALUE;
    /** highlight colour */
    public int t = Color.rgb(255, 187, 115);
    /** draw vertical highlight line */
    public boolean u = true;
    /** draw horizontal highlight line */
    public boolean v = true;
    /** highlight line width in px */
    public float w = Utils.c(0.5f);
    /** fill colour */
    public int x = Color.rgb(140, 234, 255);
    /** fill drawable, preferred over x */
    public Drawable y;
    /** fill alpha */
    public int z = 85;
    /** line width in px */
    public float A = Utils.c(2.5f);
    /** draw filled */
    public boolean B;
    /** mode, 1 linear */
    public int C = 1;
    /** circle colours */
    public List<Integer> D;
    /** circle hole colour */
    public int E = Color.WHITE;
    /** circle radius in px */
    public float F = 8f;
    /** circle hole radius in px */
    public float G = 4f;
    /** cubic intensity */
    public float H = 0.2f;
    /** gives the y the fill reaches down (or up) to */
    public IFillFormatter I = new DefaultFillFormatter(0);
    /** draw circles */
    public boolean J = true;
    /** draw circle holes */
    public boolean K = true;

    public LineDataSet() {
        this(null, null);
    }

    public LineDataSet(List<Entry> entries, String label) {
        a = new ArrayList<>();
        a.add(Color.rgb(140, 234, 255));
        b = new ArrayList<>();
        b.add(Color.BLACK);
        D = new ArrayList<>();
        D.add(Color.rgb(140, 234, 255));
        c = label;
        o = entries != null ? entries : new ArrayList<>();
        a();
    }

    /**
     * Recomputes the bounds p, q, r, s from the entries.
     */
    public void a() {
        p = -Float.MAX_VALUE;
        q = Float.MAX_VALUE;
        r = -Float.MAX_VALUE;
        s = Float.MAX_VALUE;
        if (o == null) {
            return;
        }
        for (Entry entry : o) {
            p = Math.max(p, entry.n());
            q = Math.min(q, entry.n());
            r = Math.max(r, entry.o());
            s = Math.min(s, entry.o());
        }
    }

    /**
     * An empty list gives black here and in valueColor, whereas MPAndroidChart's getColor and
     * getValueTextColor throw on the zero modulus.
     */
    public int color(int index) {
        return a.isEmpty() ? Color.BLACK : a.get(index % a.size());
    }

    public int valueColor(int index) {
        return b.isEmpty() ? Color.BLACK : b.get(index % b.size());
    }

    public int circleColor(int index) {
        return D == null || D.isEmpty() ? color(index) : D.get(index % D.size());
    }
}
