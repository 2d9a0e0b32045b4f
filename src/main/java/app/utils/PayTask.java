/*
 * Immutable pair of page and tracker, both set once in the constructor. Only resultStatus changes,
 * and volatile makes a write from one thread visible to a thread that reads it afterwards.
 */
package app.utils;

import android.app.Activity;

import tracking.EventTracker;

/**
 * A pay request: the page that starts the pay intent (or, without a page, the context kept in
 * bizContext) and the status a waiting thread reads once starting it failed.
 */
public final class PayTask {
    public final Activity activity;
    public final EventTracker bizContext;
    public volatile String resultStatus;

    public PayTask(Activity activity, EventTracker bizContext) {
        this.activity = activity;
        this.bizContext = bizContext;
    }
}
