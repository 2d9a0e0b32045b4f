/*
 * Registers four loader holders on the shared activity tracker.
 */
package app.core;

/**
 * Hands the config loaders to the activity tracker, so that a load put off while the app was in
 * the background runs when it comes back.
 */
public final class StartupTasks {

    public static void run() {
        // Each call appends four more holders in this order. Nothing here removes duplicates, so
        // calling run twice registers every loader twice.
        ActivityTracker tracker = ReportSdk.pendingReport;
        tracker.startListeners.add(new LoaderHolder(InitConfigLoader.instance));
        tracker.startListeners.add(new LoaderHolder(IbuConfigLoader.instance));
        tracker.startListeners.add(new LoaderHolder(PromotionPlanLoader.INSTANCE));
        tracker.startListeners.add(new LoaderHolder(AppLogLoader.instance));
    }
}
