// Stand-in for MPAndroidChart's Description (not served): a text the chart draws at its bottom right while enabled (a).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * Empty here, whereas MPAndroidChart's Description starts as "Description Label".
     */
    public String text = "";
}
