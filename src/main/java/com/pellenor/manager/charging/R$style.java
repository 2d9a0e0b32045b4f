package com.pellenor.manager.charging;

/**
 * Style ids, type byte 0x13. Ids follow case-sensitive name order, so the lowercase
 * unit_selector_style (0x04d5) sorts after every capitalised name.
 */
public final class R$style {
    private R$style() {}

    public static int AppDialog = 0x7f13000b;
    public static int Base_Theme_DataTraffic = 0x7f13005d;
    public static int BottomDialogAnimation = 0x7f13012f;
    public static int DialogFragment = 0x7f130139;
    public static int MWTheme_CustomDialog = 0x7f13015d;
    public static int PostSplashScreenTheme = 0x7f130184;
    public static int Theme_DataTraffic = 0x7f13026e;
    public static int Theme_SplashActivity = 0x7f1302c4;
    public static int TotalFlowEditTextStyle = 0x7f13033c;
    public static int unit_selector_style = 0x7f1304d5;
}
