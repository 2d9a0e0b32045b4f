/*
 * Callable that returns a device identifier string obtained from a helper call. If that call
 * throws anything, the exception's class name is logged as a "third" GetUtdidEx event and an empty
 * string is returned instead, so callers never see null or an exception from here.
 */
package app.network4;

import android.content.Context;

import app.util6.BizLogger;

import tracking.EventTracker;

import java.util.concurrent.Callable;

public final class UtdidCall implements Callable {
    public final Context uiContext;
    public final EventTracker bizLogger;

    public UtdidCall(Context ctx, EventTracker tracker) {
        this.uiContext = ctx;
        this.bizLogger = tracker;
    }

    @Override
    public final Object call() {
        String utdid;
        try {
            utdid = com.bumptech.glide.d_2.e(this.uiContext);
        } catch ( Throwable e ) {
            String errorType = e.getClass().getName();
            utdid = "";
            BizLogger.recordEvent(this.bizLogger, "third", "GetUtdidEx", errorType);
        }
        return utdid;
    }
}
