/*
 * applyScale measures the path, turns start, end and offset into lengths, normalises them into one
 * interval, cuts that segment out with PathMeasure and, where the interval crosses the path's end,
 * appends the wrapped piece from the other end. It writes the result back into the given path and
 * shares defaultZone's scratch objects, so calls must not overlap.
 */
package app.animation.utils;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Trims a path to the part between start and end (fractions of its length), shifted by offset
 * (a fraction of a full turn).
 */
public final class ScaleUtils {
    public static final CalendarTimeZone defaultZone = new CalendarTimeZone();

    private ScaleUtils() {
    }

    public static void applyScale(Path path, float start, float end, float offset) {
        CalendarTimeZone zone = defaultZone;
        PathMeasure measure = zone.measure;
        measure.setPath(path, false);
        float length = measure.getLength();
        // A full trim, or a path too short to cut, is kept as it is.
        if ((start == 1f && end == 0f) || length < 1f || Math.abs(end - start - 1f) < .01f) {
            return;
        }
        // Example: length 100, start 0.2, end 0.9, offset 0.3 gives 50 to 120; 120 exceeds the
        // length, so 50 to 100 plus 0 to 20 are kept.
        float newStart = start * length;
        float newEnd = end * length;
        float newOffset = offset * length;
        float startValue = Math.min(newStart, newEnd) + newOffset;
        float endValue = Math.max(newStart, newEnd) + newOffset;
        // Only when both ends lie past the length are they folded back, keeping their order; a
        // single end past it is handled by the wrapping below.
        if (startValue >= length && endValue >= length) {
            startValue = floorMod(startValue, length);
            endValue = floorMod(endValue, length);
        }
        if (startValue < 0) {
            startValue = floorMod(startValue, length);
        }
        if (endValue < 0) {
            endValue = floorMod(endValue, length);
        }
        // Equal ends leave nothing to draw.
        if (startValue == endValue) {
            path.reset();
            return;
        }
        if (startValue >= endValue) {
            startValue -= length;
        }
        Path segment = zone.segment;
        segment.reset();
        measure.getSegment(startValue, endValue, segment, true);
        // A part that runs past either end continues from the other end.
        Path wrapped = zone.wrapped;
        if (endValue > length) {
            wrapped.reset();
            measure.getSegment(0, endValue % length, wrapped, true);
            segment.addPath(wrapped);
        } else if (startValue < 0) {
            wrapped.reset();
            measure.getSegment(length + startValue, length, wrapped, true);
            segment.addPath(wrapped);
        }
        path.set(segment);
    }

    private static float floorMod(float x, float y) {
        return x - y * (float) Math.floor(x / y);
    }
}
