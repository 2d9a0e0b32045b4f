/*
 * Holds one process-wide cached thread pool plus a per-instance executor slot.
 */
package app.eventbus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncExecutor {

    public static final ExecutorService defaultExecutor = Executors.newCachedThreadPool();
    public ExecutorService executor;

}
