package com.pellenor.manager.charging;

/**
 * Attribute ids, type byte 0x04. The int[] arrays in R$styleable list these same values. An id
 * changed here must change there too, or styled attributes are read under the wrong index.
 */
public final class R$attr {
    private R$attr() {}

    /**
     * These 27 fields are all used by styleable arrays: 16 in LineChartView, 10 in WheelView and 1
     * in FontTextView, so 16 + 10 + 1 = 27. Entry numbers skip values (0x0041, then 0x0043), so
     * one id can never be computed from its neighbour.
     */
    public static int arrowAngle = 0x7f040041;
    public static int arrowLength = 0x7f040043;
    public static int axisColor = 0x7f040052;
    public static int axisLabelColor = 0x7f040053;
    public static int axisLabelSize = 0x7f040054;
    public static int axisWidth = 0x7f040055;
    public static int circleColor = 0x7f0400e7;
    public static int circleHoleColor = 0x7f0400e8;
    public static int circleHoleRadius = 0x7f0400e9;
    public static int circleRadius = 0x7f0400ea;
    public static int fillDrawable = 0x7f0401fb;
    public static int lineColor = 0x7f0402f6;
    public static int lineWidth = 0x7f0402f9;
    public static int textColor = 0x7f040570;
    public static int textSize = 0x7f040582;
    public static int useFontName = 0x7f0405e2;
    public static int visibleXRangeMaximum = 0x7f0405ef;
    public static int wheelCyclic = 0x7f0405f9;
    public static int wheelDividerColor = 0x7f0405fa;
    public static int wheelEntries = 0x7f0405fb;
    public static int wheelHighlightColor = 0x7f0405fc;
    public static int wheelItemCount = 0x7f0405fd;
    public static int wheelItemHeight = 0x7f0405fe;
    public static int wheelItemWidth = 0x7f0405ff;
    public static int wheelSelectedTextColor = 0x7f040600;
    public static int wheelTextColor = 0x7f040601;
    public static int wheelTextSize = 0x7f040602;
}
