// Stand-in for MPAndroidChart's ComponentBase (not served), with the shrunk copy's name: a = enabled.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean getA() {
        return enabled;
    }

    public void setA(boolean enabled) {
        this.enabled = enabled;
    }
}
