/*
 * Only holds a Context that is set once and never changed; it adds no behaviour.
 */
package tracking;

import android.content.Context;

/**
 * The context a pay request runs in; the request's events are logged against it.
 */
public final class EventTracker {
    public final Context context;

    public EventTracker(Context context) {
        this.context = context;
    }
}
