package com.pellenor.manager.charging;

/**
 * Font ids, type byte 0x09. Several of these names also appear in R$id.
 */
public final class R$font {
    private R$font() {}

    /**
     * R$font.calorie (0x7f090000) and R$id.calorie (0x7f0a00eb) are different resources. The
     * class, not the name, picks which one a call gets.
     */
    public static int calorie = 0x7f090000;
    public static int clean = 0x7f090001;
    public static int din_bold = 0x7f090002;
    public static int pop_bold = 0x7f090003;
}
