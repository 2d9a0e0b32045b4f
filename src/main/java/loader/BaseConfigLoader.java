/*
 * Fetches one remote config and paces its retries, leaving the name, url, need check and reply
 * handling to subclasses. scheduleLoad and retryLoad both lead to loadRetry. loadRetry records the
 * attempt count and time in shared preferences, then fires a request with an empty JSON body.
 * retryLoad reads that count back through AppUtils.getKeyEventCount to cap and space the attempts.
 * Delayed steps are posted on a main-thread handler.
 */
package loader;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import app.behavior.BehaviorReporter;
import app.core.CallbackDispatcher;
import app.core.ReportSdk;
import app.core2.MultiRoleHolder;
import app.runner.DispatchRunnable;
import app.util6.AppUtils;
import app.util6.Logger2;

/**
 * One config fetched from the report server. shouldLoad decides whether a fetch is needed,
 * retryLoad paces the attempts and loadRetry sends one. The reply goes through
 * CallbackDispatcher kind 0 to handleResponse, or back to retryLoad(false).
 */
public abstract class BaseConfigLoader {

    /**
     * Set by ActivityTracker. A load asked for while the app is in the background waits in
     * pendingTask until the next foreground.
     */
    public static boolean inForeground;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only one waiting attempt is kept: a later background call to loadRetry replaces the one
     * stored earlier.
     */
    public Runnable pendingTask;

    public abstract String getLoaderName();

    public abstract boolean shouldLoad();

    public abstract String getUrl();

    public abstract boolean handleResponse(JSONObject data);

    /**
     * Paces the attempts: at most 13, 2 s apart for the first five and 10 s apart after that;
     * loadNow sends at once. Loaders with their own pacing override this.
     */
    public void retryLoad(boolean loadNow) {
        String name = getLoaderName();
        int count = AppUtils.getKeyEventCount(name);
        // A count of 13 or more ends the retries and only logs; nothing here resets the count.
        if (count > 12) {
            Logger2.h(name + " retry load：重试次数已经用尽，后续不会再重试");
            return;
        }
        if (loadNow) {
            loadRetry(count);
        } else {
            // Worked delay: count 4 waits 2000 ms and count 5 waits 10000 ms. The posted runnable
            // is built with count as the attempt number.
            handler.postDelayed(new DispatchRunnable(count, 2, this), count < 5 ? 2000L : 10000L);
        }
    }

    /**
     * After delay, asks shouldLoad once more and starts the first attempt without waiting.
     */
    public final void scheduleLoad(long delay) {
        // shouldLoad is asked when the delay ends, not when scheduleLoad is called, so a need that
        // went away in the meantime sends nothing.
        handler.postDelayed(() -> {
            if (shouldLoad()) {
                retryLoad(true);
            }
        }, delay);
    }

    /**
     * Sends attempt number retryCount. The count and the time of the attempt are kept under
     * "key_event_count_" and "key_event_time_" plus the loader name.
     */
    public final void loadRetry(int retryCount) {
        // In the background nothing is sent or counted; the attempt is parked with its number
        // unchanged.
        if (!inForeground) {
            pendingTask = new DispatchRunnable(retryCount, 2, this);
            return;
        }
        String name = getLoaderName();
        SharedPreferences prefs = AppUtils.getAdCounterPrefs();
        // The count is written as retryCount + 1 before the request goes out, so an attempt counts
        // even if no reply arrives; apply writes asynchronously.
        prefs.edit()
                .putInt("key_event_count_" + name, retryCount + 1)
                .putLong("key_event_time_" + name, System.currentTimeMillis())
                .apply();
        String url = BehaviorReporter.buildQueryUrl(ReportSdk.application, getUrl());
        new MultiRoleHolder(url, new JSONObject(), new CallbackDispatcher(0, this)).execute();
    }
}
