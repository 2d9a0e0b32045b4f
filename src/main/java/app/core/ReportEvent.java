package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One stored event row. extras is null when the row had no extra JSON.
 */
public final class ReportEvent {

    public final Map extras;
    public final long timestamp;
    public final long id;
    public final String key;

    public ReportEvent(long id, String key, long timestamp, HashMap extras) {
        this.id = id;
        this.key = key;
        this.timestamp = timestamp;
        this.extras = extras;
    }
}
