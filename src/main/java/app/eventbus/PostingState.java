/*
 * Posting bookkeeping: a pending event list, the current event, and posting and canceled flags.
 */
package app.eventbus;

import java.util.ArrayList;

public final class PostingState {
    public final ArrayList eventQueue = new ArrayList();
    public boolean canceled;
    public Object event;
    public boolean posting;
}
