/*
 * Delivers queued posts to subscriber.invokeSubscriber on the handler's looper thread. enqueue
 * wraps an event and subscription in a pooled PendingPost and sends a message only when no drain
 * is running; handleMessage then drains the queue in time slices. handlerActive records whether a
 * drain message is pending or running, so a burst of posts shares one message.
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.fragment.app.w_2;

import app.queue.PostQueue;

public final class MainThreadHandler extends Handler {
    public final PostQueue queue;
    public final int maxMillisInLoop;
    public final AppSettingsManager subscriber;

    public boolean handlerActive;

    public MainThreadHandler(AppSettingsManager subscriber, Looper looper) {
        super(looper);
        this.subscriber = subscriber;
        this.maxMillisInLoop = 10;
        this.queue = new PostQueue(28, 0);
    }

    public final void enqueue(Object event, LoadFlowersTask subscription) {
        PendingPost pendingPost = PendingPost.obtain(event, subscription);
        synchronized (this) {
            this.queue.enqueue(pendingPost);
            // Only the first post after the handler goes idle sends a message; later posts are
            // picked up by the running drain.
            if (!this.handlerActive) {
                this.handlerActive = true;
                if (!sendMessage(obtainMessage())) {
                    throw new w_2("Could not send handler message", 10);
                }
            }
        }
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long j = SystemClock.uptimeMillis();
            // Drains for at most maxMillisInLoop ms per message; for example, with 4 ms per post
            // it handles three posts (4, 8, 12 ms) before yielding.
            do {
                PendingPost pendingPost = queue.poll();
                if (pendingPost == null) {
                    // Re-polls under the lock that enqueue uses, so a post arriving after the
                    // unlocked poll is either found here or, once handlerActive is false, triggers
                    // a fresh message.
                    synchronized (this) {
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            this.handlerActive = false;
                            return;
                        }
                    }
                }
                subscriber.invokeSubscriber(pendingPost);
            }
            while (SystemClock.uptimeMillis() - j < this.maxMillisInLoop);

            // Sends a new message instead of looping on, so other looper work can run between
            // slices.
            if (!sendMessage(obtainMessage())) {
                throw new w_2("Could not send handler message", 10);
            }
            rescheduled = true;
            return;

        } finally {
            // If invokeSubscriber throws, rescheduled stays false and the flag is cleared, letting
            // the next enqueue start a new drain.
            this.handlerActive = rescheduled;
        }
    }
}
