/*
 * Pairs two parallel arrays by index and stores them as given without checking them, so both must
 * have the same length.
 */
package F6;

/**
 * Values under ascending int keys: {@link #f} holds the keys, {@link #e} the values at the same
 * indices.
 */
public final class z_2 {

    public final Object[] e;

    public final int[] f;

    public z_2(int[] keys, Object[] values) {
        f = keys;
        e = values;
    }
}
