/*
 * Models one widget anchor: its owner d, its target anchor f, a margin, and one solver variable
 * made once per anchor. e reads the margin through the owner's visibility.
 */
package F;

import D.j_2;

/**
 * One side of a widget (left, right, top or bottom), tied to {@link #f}, another widget's side,
 * at a margin; {@link #i} is its position in the linear system.
 */
public final class c_2 {

    public final d_2 d;

    public c_2 f;

    public final j_2 i = new j_2();

    public int margin;

    public c_2(d_2 owner) {
        d = owner;
    }

    /**
     * The margin; a GONE widget keeps none.
     */
    public int e() {
        return d.g0 == 8 ? 0 : margin;
    }
}
