/*
 * Gathers the state of one chain of widgets in a single orientation and direction, fixed at
 * construction from its first widget. Every other field starts as null, zero or false and is only
 * filled in later. Code must not rely on the counts, weights or end widgets before that happens.
 */
package F;

import java.util.ArrayList;

/**
 * One chain of widgets in orientation {@link #l}, starting at {@link #a}. The other fields are
 * filled when the chain's constraints are first applied ({@link #q}).
 */
public class b_2 {

    /** First, first visible, last and last visible widget. */
    public d_2 a, b, c, d;

    /** The widget whose chain style and bias apply. */
    public d_2 e;

    /** First and last match-constraint widget. */
    public d_2 f, g;

    /** Match-constraint widgets that share the space by weight. */
    public ArrayList<d_2> h;

    /** Widget count and visible match-constraint widget count. */
    public int i, j;

    /** Sum of the defined weights. */
    public float k;

    public final int l;

    /** Right to left. */
    public final boolean m;

    /** Has undefined weights, has defined weights, has both. */
    public boolean n, o, p;

    public boolean q;

    public b_2(d_2 first, int orientation, boolean isRtl) {
        a = first;
        l = orientation;
        m = isRtl;
    }
}
