/*
 * Wraps one duration value, and getTotalSize returns that same durationMillis unchanged.
 */
package app.compress;

public class DurationHolder {
    public final long durationMillis;

    public DurationHolder(long duration) {
        this.durationMillis = duration;
    }

    public long getTotalSize() {
        return durationMillis;
    }
}
