package app.ui;

/**
 * Marks the listener a WheelScroller reports a new centred item to; the scroller reads the
 * listener's own fields to apply the change.
 */
public interface WheelChangeListener {
}
