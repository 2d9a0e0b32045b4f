/*
 * Holds a static null check; the private constructor keeps the class from being instantiated.
 */
package app.common;

/**
 * Checks made on list items before they are used.
 */
public final class ItemChecks {
    private ItemChecks() {
    }

    /**
     * Throws NullPointerException for a null item.
     */
    public static void check(Object item) {
        if (item == null) {
            throw new NullPointerException("item is null");
        }
    }
}
