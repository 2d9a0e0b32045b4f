/*
 * Implemented to supply the Android id that the report SDK attaches to its events.
 */
package app.core;

/**
 * Device values the report SDK sends with its events.
 */
public interface ScrollWheelBase {

    String getAndroidId();
}
