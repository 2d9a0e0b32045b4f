package com.pellenor.manager.charging;

/**
 * Each int[] lists the attribute ids of one styleable in ascending order, as
 * obtainStyledAttributes expects. Each Name_attr field is an index into that array, not an
 * attribute id.
 */
public final class R$styleable {
    private R$styleable() {}

    /**
     * This array has one entry, so FontTextView_useFontName = 0 is its only valid index. That slot
     * holds 0x7f0405e2, the same value as R$attr.useFontName.
     */
    public static int[] FontTextView = {0x7f0405e2};
    public static int FontTextView_useFontName = 0;
    /**
     * Index n selects the nth id. For example, LineChartView_lineColor = 11 selects 0x7f0402f6,
     * which equals R$attr.lineColor. Reordering the array without renumbering the indexes reads
     * the wrong attribute.
     */
    public static int[] LineChartView = {0x7f040041, 0x7f040043, 0x7f040052, 0x7f040053, 0x7f040054, 0x7f040055,
            0x7f0400e7, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea, 0x7f0401fb, 0x7f0402f6, 0x7f0402f9, 0x7f040570, 0x7f040582,
            0x7f0405ef};
    public static int LineChartView_arrowAngle = 0;
    public static int LineChartView_arrowLength = 1;
    public static int LineChartView_axisColor = 2;
    public static int LineChartView_axisLabelColor = 3;
    public static int LineChartView_axisLabelSize = 4;
    public static int LineChartView_axisWidth = 5;
    public static int LineChartView_circleColor = 6;
    public static int LineChartView_circleHoleColor = 7;
    public static int LineChartView_circleHoleRadius = 8;
    public static int LineChartView_circleRadius = 9;
    public static int LineChartView_fillDrawable = 10;
    public static int LineChartView_lineColor = 11;
    public static int LineChartView_lineWidth = 12;
    public static int LineChartView_textColor = 13;
    public static int LineChartView_textSize = 14;
    /**
     * Sixteen entries give valid indexes 0 to 15. The last index, 15, selects 0x7f0405ef, the
     * value of R$attr.visibleXRangeMaximum.
     */
    public static int LineChartView_visibleXRangeMaximum = 15;
    /**
     * This array has ten entries with indexes 0 to 9. Index 9 (WheelView_wheelTextSize) selects
     * 0x7f040602, equal to R$attr.wheelTextSize, and the ids stay in ascending order like the
     * other arrays.
     */
    public static int[] WheelView = {0x7f0405f9, 0x7f0405fa, 0x7f0405fb, 0x7f0405fc, 0x7f0405fd, 0x7f0405fe,
            0x7f0405ff, 0x7f040600, 0x7f040601, 0x7f040602};
    public static int WheelView_wheelCyclic = 0;
    public static int WheelView_wheelDividerColor = 1;
    public static int WheelView_wheelEntries = 2;
    public static int WheelView_wheelHighlightColor = 3;
    public static int WheelView_wheelItemCount = 4;
    public static int WheelView_wheelItemHeight = 5;
    public static int WheelView_wheelItemWidth = 6;
    public static int WheelView_wheelSelectedTextColor = 7;
    public static int WheelView_wheelTextColor = 8;
    public static int WheelView_wheelTextSize = 9;
}
