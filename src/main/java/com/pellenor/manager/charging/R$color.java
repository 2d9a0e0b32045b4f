package com.pellenor.manager.charging;

/**
 * Color resource ids. Each value splits into package byte 0x7f, type byte 0x06 and a 16-bit entry.
 * For example, 0x7f060023 is entry 0x0023 of type 0x06.
 */
public final class R$color {
    /**
     * The class only carries static ids, and the private constructor keeps it from being
     * instantiated.
     */
    private R$color() {}

    /**
     * These fields are static but not final, so javac does not inline them. Callers read the value
     * at run time, and the fields cannot be used as switch case labels.
     */
    public static int bg_item_day = 0x7f060022;
    public static int black = 0x7f060023;
    /**
     * A hex suffix is only part of the field name. The id says nothing about the color it resolves
     * to, so code must look the color up rather than parse the name.
     */
    public static int color_000000 = 0x7f06003d;
    public static int color_171717 = 0x7f060041;
    public static int color_1BB794 = 0x7f060042;
    public static int color_2195FF = 0x7f060043;
    public static int color_295093 = 0x7f060045;
    public static int color_3861F5 = 0x7f06004d;
    public static int color_3861F5_9 = 0x7f06004e;
    public static int color_535353 = 0x7f060050;
    public static int color_565656 = 0x7f060051;
    public static int color_595959 = 0x7f060052;
    public static int color_66722BFF = 0x7f060055;
    public static int color_722BFF = 0x7f060057;
    public static int color_757575 = 0x7f060058;
    public static int color_777777 = 0x7f060059;
    public static int color_787878 = 0x7f06005a;
    public static int color_802E2E = 0x7f06005c;
    public static int color_838383 = 0x7f060060;
    public static int color_A5A5A5 = 0x7f060067;
    public static int color_B88400 = 0x7f060068;
    public static int color_BCC2D5 = 0x7f060069;
    public static int color_C9C9C9 = 0x7f06006a;
    public static int color_D4E1FF = 0x7f06006d;
    public static int color_DBDBDB = 0x7f06006e;
    public static int color_DCDCDC = 0x7f06006f;
    public static int color_E6F5FF = 0x7f060070;
    public static int color_E8E8E8 = 0x7f060071;
    public static int color_EBEBEB = 0x7f060073;
    public static int color_EFFAF7 = 0x7f060075;
    public static int color_F2F3F5 = 0x7f060077;
    public static int color_F4F6FF = 0x7f060078;
    public static int color_F56138 = 0x7f060079;
    public static int color_FA6400 = 0x7f06007b;
    public static int color_FF171717 = 0x7f060080;
    public static int color_FF1BB794 = 0x7f060081;
    public static int color_FF2195FF = 0x7f060083;
    public static int color_FF3861F5 = 0x7f060084;
    public static int color_FF399FFD = 0x7f060085;
    public static int color_FF456DFF = 0x7f060086;
    public static int color_FF4AA7EE = 0x7f060087;
    public static int color_FF535353 = 0x7f060089;
    public static int color_FF565656 = 0x7f06008a;
    public static int color_FF888888 = 0x7f06008e;
    public static int color_FF9F21 = 0x7f06008f;
    public static int color_FFADADAD = 0x7f060090;
    public static int color_FFB8B8B8 = 0x7f060091;
    public static int color_FFD9D9 = 0x7f060093;
    public static int color_FFDC85 = 0x7f060094;
    public static int color_FFDD3434 = 0x7f060095;
    public static int color_FFE6E6E6 = 0x7f060097;
    public static int color_FFE8E8E8 = 0x7f060099;
    public static int color_FFE9EAEC = 0x7f06009a;
    public static int color_FFEDD8 = 0x7f06009b;
    public static int color_FFEDEDED = 0x7f06009c;
    public static int color_FFEFFAF7 = 0x7f06009e;
    public static int color_FFF2F2 = 0x7f06009f;
    public static int color_FFF2F2F2 = 0x7f0600a0;
    public static int color_FFF4D8 = 0x7f0600a1;
    public static int color_FFF56138 = 0x7f0600a2;
    public static int color_FFF5ED = 0x7f0600a3;
    public static int color_FFFA6400 = 0x7f0600a4;
    public static int color_FFFF0000 = 0x7f0600a5;
    public static int color_FFFF9F21 = 0x7f0600a6;
    public static int color_FFFFF5ED = 0x7f0600a7;
    public static int color_FFFFFF = 0x7f0600a8;
    public static int color_dash = 0x7f0600b2;
    /**
     * Names ending in _selector carry the same 0x06 type byte as every other field here. The id
     * alone cannot tell them apart from the rest.
     */
    public static int color_date_text_selector = 0x7f0600b3;
    public static int color_date_unit_text_selector = 0x7f0600b4;
    public static int color_e4e4e4 = 0x7f0600b6;
    public static int color_nav_selector = 0x7f0600b8;
    /**
     * "placeholer" is how these fields are spelled, and references must use that spelling exactly.
     * R$drawable has six similarly numbered fields, but those ids are of type 0x08, not 0x06.
     */
    public static int color_placeholer_01 = 0x7f0600c4;
    public static int color_placeholer_02 = 0x7f0600c5;
    public static int color_placeholer_03 = 0x7f0600c6;
    public static int color_placeholer_04 = 0x7f0600c7;
    public static int color_placeholer_05 = 0x7f0600c8;
    public static int color_placeholer_06 = 0x7f0600c9;
    public static int detail_content_tx = 0x7f0600f5;
    public static int main_tx_select = 0x7f0602be;
    public static int nav_selected = 0x7f06039b;
    public static int nav_unselect = 0x7f06039c;
    public static int no_data_tx = 0x7f06039d;
    public static int pager_background = 0x7f0603a1;
    public static int pay_color_primary = 0x7f0603ab;
    public static int sms_login_text_color = 0x7f0603cd;
    public static int splash_bg = 0x7f0603ce;
    public static int text_black = 0x7f0603d8;
    public static int text_grey_33 = 0x7f0603d9;
    public static int text_grey_66 = 0x7f0603da;
    public static int text_grey_99 = 0x7f0603db;
    public static int text_grey_B3 = 0x7f0603dc;
    public static int text_theme = 0x7f0603dd;
    public static int theme_color = 0x7f0603de;
    public static int theme_end = 0x7f0603df;
    public static int theme_start = 0x7f0603e0;
    public static int theme_unenable = 0x7f0603e1;
    public static int transparent = 0x7f0603e4;
    public static int version_tx = 0x7f0603e8;
    public static int wheel_divider_color = 0x7f0603e9;
    public static int wheel_highlight_color = 0x7f0603ea;
    public static int wheel_selected_text_color = 0x7f0603eb;
    public static int wheel_text_color = 0x7f0603ec;
    public static int white = 0x7f0603ed;
}
