// Stand-in for MPAndroidChart's ComponentBase (not served), with the shrunk copy's name: a = enabled.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public boolean a = true;
}
