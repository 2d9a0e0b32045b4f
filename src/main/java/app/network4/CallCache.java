/*
 * Caches the results of Callable loaders in a static map keyed by int, each entry stamped with
 * SystemClock.elapsedRealtime() when stored. getOrLoad first asks readCache for an entry no older
 * than the given timeout, and returns it if the CacheCondition accepts it. Otherwise it runs the
 * loader, either on the shared 16-thread pool with a second timeout or inline, and stores the
 * result through putCache. Any Throwable during lookup or loading is logged through BizLogger and
 * turns into a null result. The map is created lazily by the first putCache, so reads before any
 * write behave as misses.
 */
package app.network4;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import conditions.CacheCondition;

import app.util6.BizLogger;

import tracking.EventTracker;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class CallCache {
    public static final ExecutorService executor;
    /**
     * Stays null until the first putCache; readCache treats a null map as a miss for every key.
     */
    public static ConcurrentHashMap<Integer, Pair<Long, Object>> cache = null;

    static {
        // Fixed pool shared by every asynchronous load in getOrLoad.
        executor = Executors.newFixedThreadPool(16);
    }

    // Returns (true, value) while the entry for key is not older than timeout, else (false, null).
    public static Pair<Boolean, Object> readCache(int key, long timeout, TimeUnit unit) {
        Pair<Boolean, Object> pair;
        if ( cache == null ) {
            pair = new Pair<>(Boolean.FALSE, null);
        } else {
            Pair value = cache.get(key);
            if ( value == null ) {
                pair = new Pair<>(Boolean.FALSE, null);
            } else {
                Long timestamp = (Long) value.first;
                Object obj = value.second;
                // The stored age is compared in milliseconds. With timeout 5 and SECONDS the limit
                // is 5000 ms, so an entry stored 5000 ms ago still counts as valid and one stored
                // 5001 ms ago does not. A null timestamp is never valid.
                if ( timestamp != null && SystemClock.elapsedRealtime() - timestamp <= TimeUnit.MILLISECONDS.convert(timeout, unit) ) {
                    pair = new Pair<>(Boolean.TRUE, obj);
                } else {
                    pair = new Pair<>(Boolean.FALSE, null);
                }
            }
        }
        return pair;
    }

    public static Object getOrLoad(int key, long timeout, TimeUnit unit, CacheCondition condition, Callable callable, boolean async, long timeout2, TimeUnit unit2, EventTracker tracker, boolean disableOnMain) {
        Object value;
        try {
            Pair pair = readCache(key, timeout, unit);
            boolean valid = ((Boolean) pair.first).booleanValue();
            Object cachedValue = pair.second;
            if ( valid ) {
                // A fresh entry can still be rejected by the condition, in which case control
                // falls through to a reload.
                boolean condition2 = condition.isValid(cachedValue);
                if ( condition2 ) {
                    value = pair.second;
                    Objects.toString(value);
                    return value;
                }
            }
            Object result = null;
            // On the main thread the load is skipped and only reported
            if ( disableOnMain && Thread.currentThread() == Looper.getMainLooper().getThread() ) {
                BizLogger.recordEvent(tracker, "biz", "ch_get_main", key + "");
            } else {
                if ( async ) {
                    Future future = executor.submit(callable);
                    // If the task runs longer than timeout2, get throws TimeoutException, which
                    // the catch below logs before null is returned. The submitted task is not
                    // cancelled here.
                    result = future.get(timeout2, unit2);
                } else {
                    result = callable.call();
                }
                // A null result is stored too, so a later readCache within the timeout reports it
                // as a valid hit.
                putCache(key, result);
            }
            // In the main-thread branch result is still null, so the caller gets null and the
            // cache is left untouched.
            value = result;
            Objects.toString(value);
            return value;
        } catch ( Throwable e ) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            writer.toString();
            BizLogger.recordError(tracker, "biz", "ch_get_e|" + key, e);
        }
        return null;
    }

    /**
     * The lazy creation runs under the class lock, so concurrent first writes cannot each install
     * their own map. readCache reads without taking this lock.
     */
    public static synchronized void putCache(int key, Object obj) {
        synchronized ( CallCache.class ) {
            if ( cache == null ) {
                cache = new ConcurrentHashMap<>();
            }
            cache.put(key, new Pair(Long.valueOf(SystemClock.elapsedRealtime()), obj));
        }
    }
}
