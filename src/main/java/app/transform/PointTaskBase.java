/*
 * Mutable fields reused by pooled point tasks: origin coordinates, mapper, handler, target view
 * and a scratch points buffer.
 */
package app.transform;

import app.chart.PoolableTask;
import app.chart.Transformer;
import app.chart.ViewPortHandler;

import android.view.View;

public abstract class PointTaskBase extends PoolableTask implements Runnable {
    public ViewPortHandler transformer;
    public float originX;
    public float originY;
    public Transformer mapper;
    public View view;
    public float[] points;
}
