/*
 * Each getter returns a package-private field's current value directly. Nothing is validated or
 * cached, so a value changed on the behaviour later shows up on the next call.
 */
package com.google.android.material.behavior;

/**
 * Reads the swipe settings SwipeDismissBehavior keeps in package-private fields.
 */
public final class SwipeDismissBehaviorAccess {
    private SwipeDismissBehaviorAccess() {
    }

    public static float getAlphaStartSwipeDistance(SwipeDismissBehavior<?> behavior) {
        return behavior.alphaStartSwipeDistance;
    }

    public static float getAlphaEndSwipeDistance(SwipeDismissBehavior<?> behavior) {
        return behavior.alphaEndSwipeDistance;
    }

    public static int getSwipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
