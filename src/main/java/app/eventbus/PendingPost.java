/*
 * A reusable holder that pairs an event with its subscription and a next link, handed out from a
 * shared pool.
 */
package app.eventbus;

import java.util.ArrayList;

public final class PendingPost {
    public final static ArrayList pool = new ArrayList();

    public Object event;
    public LoadFlowersTask subscription;

    public PendingPost next;

    public static PendingPost obtain(Object event, LoadFlowersTask subscription) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Takes the last pooled instance under the pool's lock and resets next, so no
                // earlier link remains; an empty pool yields a new instance.
                PendingPost pendingPost = (PendingPost) pool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        PendingPost pendingPost2 = new PendingPost();
        pendingPost2.event = event;
        pendingPost2.subscription = subscription;
        return pendingPost2;
    }
}
