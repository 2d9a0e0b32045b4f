/*
 * Shifts sample timestamps in microseconds so the first one seen after reset lands on a chosen
 * start value, and moves every later timestamp by the same offset. The two 90 kHz entry points
 * first unwrap a 33-bit counter against the last unadjusted timestamp, convert it to microseconds
 * and pass it through adjust. All methods synchronize on the instance, and adjust calls notifyAll
 * once the offset is fixed, waking any thread waiting on this monitor.
 */
package media.clock;

/**
 * Adjusts and offsets sample timestamps.
 */
public final class TimestampAdjuster {
    public final ThreadLocal<Long> longHolder;
    public long lastUnadjusted;
    /**
     * Unset until the first adjust call fixes it, or zero from the start when reset got
     * Long.MAX_VALUE.
     */
    public long timeOffset;
    /**
     * Last timestamp given to adjust, before the offset is added; the 90 kHz methods unwrap
     * against it.
     */
    public long lastPts;

    /**
     * @param firstSampleTimestampUs The desired value for the first adjusted timestamp in microseconds.
     */
    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.longHolder = new ThreadLocal();
        this.reset(firstSampleTimestampUs);
    }

    // -9223372036854775807L marks an unset timestamp.
    public final synchronized long adjust(long timestampUs) {
        if (timestampUs == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            if (!this.isOffsetInitialized()) {
                long start = this.lastUnadjusted;
                // 9223372036854775806L means the start value is taken from the thread-local holder
                if (start == 9223372036854775806L) {
                    start = (Long)this.longHolder.get();
                }

                // For example, start 1000000 and first timestamp 5000 give offset 995000, so that
                // timestamp returns 1000000.
                this.timeOffset = start - timestampUs;
                this.notifyAll();
            }

            this.lastPts = timestampUs;
            return timestampUs + this.timeOffset;
        }
    }

    // Takes a 33-bit 90 kHz timestamp and picks the wrap-around closest to the last one.
    public final synchronized long adjustNearest(long pts) {
        if (pts == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            long nearPts;
            long after;
            if (this.lastPts != -9223372036854775807L) {
                nearPts = this.lastPts * 90000L / 1000000L;
                // Rounds nearPts to its nearest multiple of 2^33; e.g. nearPts 2^33-100 and pts 50
                // give wrapCount 1, and after (2^33+50) wins at distance 150.
                long wrapCount = (4294967296L + nearPts) / 8589934592L;
                long before = (wrapCount - 1L) * 8589934592L + pts;
                after = wrapCount * 8589934592L + pts;
                pts = Math.abs(before - nearPts) < Math.abs(after - nearPts) ? before : after;
            }

            after = pts * 1000000L / 90000L;
            return this.adjust(after);
        }
    }

    // Takes a 33-bit 90 kHz timestamp and picks the first wrap-around not before the last one.
    public final synchronized long adjustForward(long pts) {
        if (pts == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            long extensionIgnore;
            long firstAfter;
            if (this.lastPts != -9223372036854775807L) {
                firstAfter = this.lastPts * 90000L / 1000000L;
                extensionIgnore = (firstAfter / 8589934592L + 1L) * 8589934592L + pts;
                long firstBefore = extensionIgnore - 8589934592L;

                // Stays in the last value's wrap unless that would go backwards; e.g. last
                // 2^33+1000 and pts 500 give 2*2^33+500.
                pts = firstBefore >= firstAfter ? firstBefore : extensionIgnore;
            }

            firstAfter = pts * 1000000L / 90000L;
            return this.adjust(firstAfter);
        }
    }

    public final synchronized long getLastSample() {
        // Reports the start value given to reset, or unset when it is either special marker.
        return this.lastUnadjusted != 9223372036854775807L && this.lastUnadjusted != 9223372036854775806L ? this.lastUnadjusted : -9223372036854775807L;
    }

    public final synchronized long getTimeOffset() {
        return this.timeOffset;
    }

    public final synchronized boolean isOffsetInitialized() {
        return this.timeOffset != -9223372036854775807L;
    }

    public final synchronized void reset(long firstSampleTimestampUs) {
        this.lastUnadjusted = firstSampleTimestampUs;
        // A start of Long.MAX_VALUE sets the offset to zero at once, so adjust returns timestamps
        // unchanged.
        this.timeOffset = firstSampleTimestampUs == 9223372036854775807L ? 0L : -9223372036854775807L;
        this.lastPts = -9223372036854775807L;
    }
}
