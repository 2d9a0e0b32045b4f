// Stand-in for MPAndroidChart's Legend (not served): while enabled (a) the chart draws each labelled set's colour and label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
