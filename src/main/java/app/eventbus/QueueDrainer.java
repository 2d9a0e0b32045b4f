/*
 * A Runnable that drains its queue on a worker thread, passing each PendingPost to
 * subscriber.invokeSubscriber until the queue is empty. draining is volatile and is cleared on
 * every exit path, including interruption, which is logged as a warning.
 */
package app.eventbus;

import app.queue.PostQueue;

import java.util.logging.Level;

public final class QueueDrainer implements Runnable {

    public final AppSettingsManager subscriber;
    public final PostQueue queue = new PostQueue(28, 0);
    public volatile boolean draining;

    public QueueDrainer(AppSettingsManager backgroundSubscriber) {
        this.subscriber = backgroundSubscriber;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                PendingPost pendingPost = this.queue.pollWaiting();
                if (pendingPost == null) {
                    // The locked re-poll before clearing draining means posters that synchronize
                    // on this drainer cannot lose a post in between.
                    synchronized (this) {
                        pendingPost = this.queue.poll();
                        if (pendingPost == null) {
                            this.draining = false;
                            return;
                        }
                    }
                }
                this.subscriber.invokeSubscriber(pendingPost);
            }
        } catch (InterruptedException iex) {
            this.subscriber.logger.logThrowable(Level.WARNING, Thread.currentThread().getName() + " was interruppted", iex);
        } finally {
            this.draining = false;
        }
    }
}
