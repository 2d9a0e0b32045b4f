package com.pellenor.manager.charging;

/**
 * Dimension ids, type byte 0x07. A name such as dp_100 does not fix the size. The size comes from
 * the resource table at lookup, so never derive a measurement from the name.
 */
public final class R$dimen {
    private R$dimen() {}

    /**
     * Ids rise with the name's character order, not its number. ai_dimen_10 is 0x7f070052 but
     * ai_dimen_2 is 0x7f070058, so sorting by id does not sort by size.
     */
    public static int ai_dimen_0 = 0x7f070051;
    public static int ai_dimen_10 = 0x7f070052;
    public static int ai_dimen_12 = 0x7f070053;
    public static int ai_dimen_13_3 = 0x7f070054;
    public static int ai_dimen_14 = 0x7f070055;
    public static int ai_dimen_16 = 0x7f070056;
    public static int ai_dimen_18 = 0x7f070057;
    public static int ai_dimen_2 = 0x7f070058;
    public static int ai_dimen_20 = 0x7f070059;
    public static int ai_dimen_21 = 0x7f07005a;
    public static int ai_dimen_23 = 0x7f07005b;
    public static int ai_dimen_24 = 0x7f07005c;
    public static int ai_dimen_26 = 0x7f07005d;
    public static int ai_dimen_4 = 0x7f07005e;
    public static int ai_dimen_40 = 0x7f07005f;
    public static int ai_dimen_5 = 0x7f070060;
    public static int ai_dimen_8 = 0x7f070061;
    public static int dot_size = 0x7f0700b4;
    /**
     * The dp_ run follows the same rule: dp_1 is 0x7f0700b5, dp_10 is 0x7f0700b6, dp_100 is
     * 0x7f0700b7 and dp_2 is 0x7f0700d8.
     */
    public static int dp_1 = 0x7f0700b5;
    public static int dp_10 = 0x7f0700b6;
    public static int dp_100 = 0x7f0700b7;
    /**
     * Entries are not contiguous: dp_100 is entry 0x00b7 and dp_105 is entry 0x00b9. Always look a
     * dimension up through its field, never by adding an offset.
     */
    public static int dp_105 = 0x7f0700b9;
    public static int dp_106 = 0x7f0700ba;
    public static int dp_108 = 0x7f0700bb;
    public static int dp_11 = 0x7f0700bc;
    public static int dp_114 = 0x7f0700bd;
    public static int dp_115 = 0x7f0700be;
    public static int dp_12 = 0x7f0700bf;
    public static int dp_120 = 0x7f0700c0;
    public static int dp_126 = 0x7f0700c2;
    public static int dp_127 = 0x7f0700c3;
    public static int dp_129 = 0x7f0700c4;
    public static int dp_13 = 0x7f0700c6;
    public static int dp_14 = 0x7f0700c8;
    public static int dp_15 = 0x7f0700ca;
    public static int dp_150 = 0x7f0700cb;
    public static int dp_157 = 0x7f0700cc;
    public static int dp_16 = 0x7f0700cd;
    public static int dp_160 = 0x7f0700ce;
    public static int dp_17 = 0x7f0700d0;
    public static int dp_18 = 0x7f0700d1;
    public static int dp_180 = 0x7f0700d2;
    public static int dp_187 = 0x7f0700d4;
    public static int dp_19 = 0x7f0700d5;
    public static int dp_190 = 0x7f0700d6;
    public static int dp_2 = 0x7f0700d8;
    public static int dp_20 = 0x7f0700d9;
    public static int dp_200 = 0x7f0700da;
    public static int dp_21 = 0x7f0700dc;
    public static int dp_22 = 0x7f0700de;
    public static int dp_228 = 0x7f0700df;
    public static int dp_23 = 0x7f0700e0;
    public static int dp_235 = 0x7f0700e1;
    public static int dp_24 = 0x7f0700e2;
    public static int dp_25 = 0x7f0700e4;
    public static int dp_26 = 0x7f0700e6;
    public static int dp_260 = 0x7f0700e7;
    public static int dp_264 = 0x7f0700e8;
    public static int dp_27 = 0x7f0700e9;
    public static int dp_276 = 0x7f0700ea;
    public static int dp_28 = 0x7f0700eb;
    public static int dp_280 = 0x7f0700ec;
    public static int dp_29 = 0x7f0700ed;
    public static int dp_3 = 0x7f0700ee;
    public static int dp_30 = 0x7f0700ef;
    public static int dp_31 = 0x7f0700f1;
    public static int dp_32 = 0x7f0700f2;
    public static int dp_33 = 0x7f0700f3;
    public static int dp_34 = 0x7f0700f4;
    public static int dp_35 = 0x7f0700f5;
    public static int dp_36 = 0x7f0700f6;
    public static int dp_360 = 0x7f0700f7;
    public static int dp_37 = 0x7f0700f8;
    public static int dp_38 = 0x7f0700f9;
    public static int dp_39 = 0x7f0700fa;
    public static int dp_4 = 0x7f0700fc;
    public static int dp_40 = 0x7f0700fd;
    public static int dp_400 = 0x7f0700fe;
    public static int dp_41 = 0x7f0700ff;
    public static int dp_42 = 0x7f070101;
    public static int dp_43 = 0x7f070102;
    public static int dp_44 = 0x7f070103;
    public static int dp_45 = 0x7f070104;
    public static int dp_46 = 0x7f070105;
    public static int dp_47 = 0x7f070106;
    public static int dp_48 = 0x7f070107;
    public static int dp_49 = 0x7f070108;
    public static int dp_5 = 0x7f070109;
    public static int dp_50 = 0x7f07010a;
    public static int dp_51 = 0x7f07010b;
    public static int dp_52 = 0x7f07010c;
    public static int dp_53 = 0x7f07010d;
    public static int dp_54 = 0x7f07010e;
    public static int dp_55 = 0x7f07010f;
    public static int dp_56 = 0x7f070110;
    public static int dp_57 = 0x7f070111;
    public static int dp_58 = 0x7f070112;
    public static int dp_59 = 0x7f070113;
    public static int dp_6 = 0x7f070114;
    public static int dp_60 = 0x7f070115;
    public static int dp_61 = 0x7f070116;
    public static int dp_62 = 0x7f070117;
    public static int dp_63 = 0x7f070118;
    public static int dp_64 = 0x7f070119;
    public static int dp_65 = 0x7f07011a;
    public static int dp_66 = 0x7f07011b;
    public static int dp_67 = 0x7f07011c;
    public static int dp_68 = 0x7f07011d;
    public static int dp_69 = 0x7f07011e;
    public static int dp_7 = 0x7f07011f;
    public static int dp_70 = 0x7f070120;
    public static int dp_72 = 0x7f070121;
    public static int dp_75 = 0x7f070123;
    public static int dp_76 = 0x7f070124;
    public static int dp_79 = 0x7f070125;
    public static int dp_8 = 0x7f070126;
    public static int dp_80 = 0x7f070127;
    public static int dp_82 = 0x7f070128;
    public static int dp_84 = 0x7f070129;
    public static int dp_85 = 0x7f07012a;
    public static int dp_9 = 0x7f07012b;
    public static int dp_90 = 0x7f07012c;
    public static int dp_93 = 0x7f07012d;
    public static int dp_96 = 0x7f07012e;
    public static int dp_97 = 0x7f07012f;
    public static int dp_98 = 0x7f070130;
    public static int dp_line = 0x7f070131;
    public static int line = 0x7f07016b;
    public static int navigation_height = 0x7f0703f3;
    public static int splash_screen_icon_size = 0x7f070480;
    public static int total_line = 0x7f070494;
    public static int wheel_divider_height = 0x7f070495;
    public static int wheel_item_height = 0x7f070496;
    public static int wheel_item_width = 0x7f070497;
    public static int wheel_text_size = 0x7f070498;
}
