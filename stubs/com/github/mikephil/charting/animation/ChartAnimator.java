// Stand-in for MPAndroidChart's ChartAnimator (not served; the shrunk copy's B3.a_2): the phases the renderer draws with.
package com.github.mikephil.charting.animation;

/**
 * Lacks the library's animate methods; the phases change only when set directly.
 */
public class ChartAnimator {

    /** share of the entries drawn, 0..1 */
    public float phaseX = 1f;
    /** factor on the drawn y values, 0..1 */
    public float phaseY = 1f;
}
