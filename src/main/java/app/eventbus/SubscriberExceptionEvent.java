/*
 * Immutable record of a throwable together with the event and the subscriber object involved when
 * it arose; all three fields are set once in the constructor.
 */
package app.eventbus;

public final class SubscriberExceptionEvent {
    public final Object causingEvent;
    @SuppressWarnings("unused")
    public final Object causingSubscriber;
    @SuppressWarnings("unused")
    public final Throwable throwable;

    @SuppressWarnings("unused")
    public SubscriberExceptionEvent(Throwable throwable, Object causingEvent, Object causingSubscriber) {
        this.throwable = throwable;
        this.causingEvent = causingEvent;
        this.causingSubscriber = causingSubscriber;
    }
}
