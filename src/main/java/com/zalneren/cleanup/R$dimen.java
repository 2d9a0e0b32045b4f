package com.zalneren.cleanup;

/**
 * These are dimension resource IDs of type 0x07, not sizes in dp or px: dp_10 holds 2131165366,
 * not 10. Convert one with getDimensionPixelSize or getDimension, so the value is scaled for the
 * current density.
 */
public final class R$dimen {
  /**
   * 2131165364 is 0x7F0700B4: package 0x7F, type 0x07, entry 180.
   */
  public static int dot_size = 2131165364;

  public static int dp_1 = 2131165365;

  public static int dp_10 = 2131165366;

  public static int dp_100 = 2131165367;

  public static int dp_101 = 2131165368;

  public static int dp_105 = 2131165369;

  public static int dp_106 = 2131165370;

  public static int dp_108 = 2131165371;

  public static int dp_11 = 2131165372;

  /**
   * Entry numbers are not consecutive: dp_11 is entry 0xBC and dp_12 is 0xBF. An ID can never be
   * found by adding one to a neighbour.
   */
  public static int dp_12 = 2131165375;

  public static int dp_120 = 2131165376;

  public static int dp_125 = 2131165377;

  public static int dp_12_5 = 2131165381;

  public static int dp_13 = 2131165382;

  public static int dp_135 = 2131165383;

  public static int dp_14 = 2131165384;

  public static int dp_149 = 2131165385;

  public static int dp_15 = 2131165386;

  public static int dp_150 = 2131165387;

  public static int dp_16 = 2131165389;

  public static int dp_160 = 2131165390;

  public static int dp_164 = 2131165391;

  public static int dp_17 = 2131165392;

  public static int dp_18 = 2131165393;

  public static int dp_180 = 2131165394;

  public static int dp_186 = 2131165395;

  public static int dp_187 = 2131165396;

  public static int dp_19 = 2131165397;

  public static int dp_190 = 2131165398;

  public static int dp_1_5 = 2131165399;

  public static int dp_2 = 2131165400;

  public static int dp_20 = 2131165401;

  public static int dp_204 = 2131165403;

  public static int dp_21 = 2131165404;

  public static int dp_216 = 2131165405;

  public static int dp_22 = 2131165406;

  public static int dp_23 = 2131165408;

  public static int dp_235 = 2131165409;

  public static int dp_24 = 2131165410;

  public static int dp_240 = 2131165411;

  public static int dp_25 = 2131165412;

  public static int dp_256 = 2131165413;

  public static int dp_26 = 2131165414;

  public static int dp_260 = 2131165415;

  public static int dp_264 = 2131165416;

  public static int dp_27 = 2131165417;

  public static int dp_28 = 2131165419;

  public static int dp_280 = 2131165420;

  public static int dp_29 = 2131165421;

  public static int dp_3 = 2131165422;

  public static int dp_30 = 2131165423;

  public static int dp_308 = 2131165424;

  public static int dp_31 = 2131165425;

  public static int dp_32 = 2131165426;

  public static int dp_33 = 2131165427;

  public static int dp_34 = 2131165428;

  public static int dp_35 = 2131165429;

  public static int dp_36 = 2131165430;

  public static int dp_360 = 2131165431;

  public static int dp_37 = 2131165432;

  public static int dp_38 = 2131165433;

  public static int dp_39 = 2131165434;

  public static int dp_3_5 = 2131165435;

  public static int dp_4 = 2131165436;

  public static int dp_40 = 2131165437;

  public static int dp_400 = 2131165438;

  public static int dp_41 = 2131165439;

  public static int dp_412 = 2131165440;

  public static int dp_42 = 2131165441;

  public static int dp_43 = 2131165442;

  public static int dp_44 = 2131165443;

  public static int dp_45 = 2131165444;

  public static int dp_46 = 2131165445;

  public static int dp_47 = 2131165446;

  public static int dp_48 = 2131165447;

  public static int dp_49 = 2131165448;

  public static int dp_5 = 2131165449;

  public static int dp_50 = 2131165450;

  public static int dp_51 = 2131165451;

  public static int dp_52 = 2131165452;

  public static int dp_53 = 2131165453;

  public static int dp_54 = 2131165454;

  public static int dp_55 = 2131165455;

  public static int dp_56 = 2131165456;

  public static int dp_57 = 2131165457;

  public static int dp_58 = 2131165458;

  public static int dp_59 = 2131165459;

  public static int dp_6 = 2131165460;

  public static int dp_60 = 2131165461;

  public static int dp_61 = 2131165462;

  public static int dp_62 = 2131165463;

  public static int dp_63 = 2131165464;

  public static int dp_64 = 2131165465;

  public static int dp_65 = 2131165466;

  public static int dp_66 = 2131165467;

  public static int dp_67 = 2131165468;

  public static int dp_68 = 2131165469;

  public static int dp_69 = 2131165470;

  public static int dp_7 = 2131165471;

  public static int dp_70 = 2131165472;

  public static int dp_72 = 2131165473;

  public static int dp_720 = 2131165474;

  public static int dp_76 = 2131165476;

  public static int dp_79 = 2131165477;

  public static int dp_8 = 2131165478;

  public static int dp_80 = 2131165479;

  public static int dp_82 = 2131165480;

  public static int dp_84 = 2131165481;

  public static int dp_9 = 2131165483;

  public static int dp_90 = 2131165484;

  public static int dp_93 = 2131165485;

  public static int dp_96 = 2131165486;

  public static int dp_97 = 2131165487;

  public static int dp_98 = 2131165488;

  public static int dp_line = 2131165489;

  /**
   * This field is a positive ID like every other here. Only the resolved dimension can carry a
   * sign.
   */
  public static int dp_minus_8 = 2131165490;

  public static int gallery_radius = 2131165529;

  public static int line = 2131165547;

  public static int navigation_height = 2131166195;

  public static int neg_dp_9 = 2131166196;

  public static int splash_screen_icon_size = 2131166336;

  public static int storage_info_progress_height = 2131166345;

  private R$dimen() {}
}
