// Stand-in for MPAndroidChart's Utils (not served; the shrunk copy's M3.h_2): c(dp) converts dp to px.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {

    public static final Paint.FontMetrics fontMetricsBuffer = new Paint.FontMetrics();
    public static final Rect textBoundsBuffer = new Rect();

    private Utils() {
    }

    public static float c(float dp) {
        // Reads the system display density on every call and needs no set-up; MPAndroidChart's
        // version needs Utils.init first and returns dp unchanged until then.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return c(dp);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * A pooled size; the caller recycles it.
     */
    public static FSize calcTextSize(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        FSize size = FSize.pool.get();
        size.width = bounds.width();
        size.height = bounds.height();
        return size;
    }
}
