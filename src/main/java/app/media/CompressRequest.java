/*
 * Immutable bundle of a media path, a context, a timestamp, a callback listener and a duration for
 * one compression job.
 */
package app.media;

import android.content.Context;

import app.compress.CompressCallback;
import base.BaseActivity;

public final class CompressRequest {
    public final String path;
    public final Context context;
    public final long timestamp;
    public final CompressListener callback;
    public final long durationMillis;

    /**
     * Takes a BaseActivity and a CompressCallback but keeps them as the wider Context and
     * CompressListener types.
     */
    public CompressRequest(String path, BaseActivity context, long timestamp, CompressCallback callback, long durationMillis) {
        this.path = path;
        this.context = context;
        this.timestamp = timestamp;
        this.callback = callback;
        this.durationMillis = durationMillis;
    }
}
