/*
 * Root widget that adds two chain arrays, each with four slots that start null, and two counters
 * that start at zero.
 */
package F;

/**
 * The layout's root widget with the chains found in it: {@link #C0} horizontal, {@link #B0}
 * vertical, the first {@link #z0} and {@link #A0} entries in use.
 */
public class e_2 extends d_2 {

    public int z0, A0;

    public b_2[] C0 = new b_2[4];

    public b_2[] B0 = new b_2[4];
}
