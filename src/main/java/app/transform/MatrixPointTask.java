/*
 * A poolable Runnable that copies its origin into a two-slot buffer, maps it through mapper, hands
 * the result to transformer.applyPoints for view, and then returns itself to the shared pool.
 */
package app.transform;

import app.chart.ObjectPool;
import app.chart.PoolableTask;
import app.chart.Transformer;
import app.chart.ViewPortHandler;

import android.view.View;

public final class MatrixPointTask extends PointTaskBase {
    /**
     * The pool is seeded with a prototype holding null references and a zero origin, so callers
     * must set mapper and transformer before run.
     */
    public final static ObjectPool pool = ObjectPool.get(2, new MatrixPointTask(null, 0, 0, null, null));

    static {
        pool.replenishPercentage = 0.5F;
    }

    public MatrixPointTask(ViewPortHandler transformer, float originX, float originY, Transformer mapper, View view) {
        this.points = new float[2];
        this.transformer = transformer;
        this.originX = originX;
        this.originY = originY;
        this.mapper = mapper;
        this.view = view;
    }

    @Override
    public final PoolableTask copy() {
        // Builds a fresh instance with the same references; its points buffer is newly allocated,
        // not shared.
        return new MatrixPointTask(
                transformer,
                originX,
                originY,
                mapper,
                view
        );
    }

    @Override
    public final void run() {
        float[] pts = this.points;
        pts[0] = this.originX;
        pts[1] = this.originY;
        this.mapper.mapPoints(pts);
        this.transformer.applyPoints(pts, this.view);
        // Recycled last, so the instance must not be touched after run returns.
        pool.recycle(this);
    }
}
