// Stand-in for MPAndroidChart's Utils (not served; the shrunk copy's M3.h_2): c(dp) converts dp to px.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
