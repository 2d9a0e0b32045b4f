/*
 * Holds a widget's per-orientation layout data in two-element arrays, where index 0 is horizontal
 * and 1 is vertical, plus its four anchors in Q, its size and its visibility. Both k and each
 * anchor's e treat visibility 8 as taking no space. A GONE widget therefore adds zero size and
 * zero margin to a chain.
 */
package F;

/**
 * A widget of the layout: four anchors (left, right, then top, bottom), its chain links and
 * sizing per orientation (0 horizontal, 1 vertical).
 */
public class d_2 {

    /**
     * Each anchor is created with this widget as its owner, so Q[i].d always points back here.
     * Index 0 is left, 1 right, 2 top and 3 bottom.
     */
    public final c_2[] Q = {new c_2(this), new c_2(this), new c_2(this), new c_2(this)};

    /** Visibility; 8 is GONE. */
    public int g0;

    /** The next widget of its chain. */
    public final d_2[] m0 = new d_2[2];

    /** The next match-constraint widget of its chain. */
    public final d_2[] l0 = new d_2[2];

    /** Chain weight; negative when none is set. */
    public final float[] k0 = {-1f, -1f};

    /** Dimension behaviour: 1 fixed, 2 wrap content, 3 match constraint, 4 match parent. */
    public final int[] p0 = {1, 1};

    /** Match-constraint default: 0 spread, 1 wrap, 2 percent, 3 ratio. */
    public final int[] t = {0, 0};

    /** Horizontal match-constraint default, min and max. */
    public int r, u, v;

    /** Vertical match-constraint default, min and max. */
    public int s, x, y;

    /** Whether the widget sits in a barrier. */
    public final boolean[] S = new boolean[2];

    /** Chain style as the chain head: 0 spread, 1 spread inside, 2 packed. */
    public int i0, j0;

    /** Chain bias as the chain head. */
    public float d0 = 0.5f, e0 = 0.5f;

    public int width, height;

    /**
     * Width (0) or height (1); a GONE widget takes no space.
     */
    public int k(int orientation) {
        if (g0 == 8) {
            return 0;
        }
        return orientation == 0 ? width : height;
    }
}
