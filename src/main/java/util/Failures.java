/*
 * fail always throws and never returns; the private constructor prevents instances.
 */
package util;

/**
 * Fails on an element of a type the caller cannot handle.
 */
public final class Failures {

    private Failures() {
    }

    public static void fail(Object value) {
        throw new ClassCastException("Unexpected element: " + value);
    }
}
