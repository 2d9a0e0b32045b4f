/*
 * Starts the SDK once per process. The first init call saves the application context and hands the
 * two ids to a DispatchTask on a thread named "AntiFraud". prepare reads that context, so it only
 * works after init has run. start and report both go through init, so only the first call's ids
 * are used.
 */
package app.util5;

import android.content.Context;

import java.io.File;

import app.db.schema.DispatchTask;

/**
 * Starts the anti-fraud SDK once per process: a background DispatchTask loads its
 * AntiFraudInternal class (patch dex files first) and calls its init with the two ids.
 */
public final class AntiFraudManager {
    /**
     * The application context, set by the first start.
     */
    public static Context appContext;
    /**
     * The loaded AntiFraudInternal class and its instance; null until the task found them.
     */
    public static Class internalClass;
    /**
     * Static, so the loaded instance outlives any one manager reference.
     */
    public static Object instance;

    public static final AntiFraudManager detector = new AntiFraudManager();

    /**
     * Whether the patch B build of the SDK may be loaded.
     */
    public boolean useVersionB;
    /**
     * Set when the background attempt has finished, whatever its outcome.
     */
    public volatile boolean initDone;
    /**
     * Guarded by the synchronized init, so two threads can't both pass the check.
     */
    private boolean started;

    public static AntiFraudManager getInstance() {
        return detector;
    }

    /**
     * Runs on the task's thread before loading: version B is allowed when its patch file is there.
     */
    public static void prepare(AntiFraudManager af) {
        File patchB = new File(new File(appContext.getFilesDir(), "patch"), "patchB.dex");
        // Reads appContext, which init sets before starting the thread.
        af.useVersionB = patchB.exists();
    }

    /**
     * Only the first call starts the SDK; later calls are ignored.
     */
    public synchronized void init(Context context, String firstId, String secondId) {
        if (started) {
            return;
        }
        started = true;
        // The application context is kept rather than the caller's, so a static field never holds
        // an activity.
        appContext = context.getApplicationContext();
        new Thread(new DispatchTask(this, firstId, secondId, 7), "AntiFraud").start();
    }

    public void start(Context context, String firstId, String secondId) {
        init(context, firstId, secondId);
    }

    public void report(Context context, String firstId, String secondId) {
        init(context, firstId, secondId);
    }
}
