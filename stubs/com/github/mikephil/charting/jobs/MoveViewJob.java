// Stand-in for MPAndroidChart's MoveViewJob (not served; the shrunk copy's J3.a_2): scrolls the chart so that the value
// (d, e) sits at the content's top left. h = pool, h.b() = a job from it; c = view port, f = transformer, g = chart.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public class MoveViewJob implements Runnable {

    public static final Pool h = new Pool();

    public ViewPortHandler c;
    public float d;
    public float e;
    public Transformer f;
    public View g;

    @Override
    public void run() {
        float[] pts = {d, e};
        f.pointValuesToPixel(pts);
        // MPAndroidChart's MoveViewJob centres the view port on this pixel, whereas this stub
        // hands it to moveToOrigin.
        c.moveToOrigin(pts, g);
        c = null;
        f = null;
        g = null;
        h.recycle(this);
    }

    public static final class Pool {

        private final ArrayList<MoveViewJob> free = new ArrayList<>();

        public synchronized MoveViewJob b() {
            return free.isEmpty() ? new MoveViewJob() : free.remove(free.size() - 1);
        }

        synchronized void recycle(MoveViewJob job) {
            free.add(job);
        }
    }
}
