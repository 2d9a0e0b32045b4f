/*
 * Holds one PathMeasure and two Paths that ScaleUtils resets and refills on each trim, sparing new
 * allocations.
 */
package app.animation.utils;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Scratch objects for trimming paths, reused between calls on one thread.
 */
public final class CalendarTimeZone {
    public final PathMeasure measure = new PathMeasure();
    public final Path segment = new Path();
    public final Path wrapped = new Path();
}
