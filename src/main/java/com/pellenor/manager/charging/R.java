package com.pellenor.manager.charging;

public final class R {
  /**
   * Array resource ids. Every value here carries type byte 0x03, as in 0x7f030001.
   */
  public static final class array {
      private array() {}

      public static int unit_selector = 0x7f030001;
  }

  /**
   * Attribute ids, type byte 0x01. The int[] arrays in R.styleable list these same values. An id
   * changed here must change there too, or styled attributes are read under the wrong index.
   */
  public static final class attr {
      private attr() {}

      /**
       * These 27 fields are all used by styleable arrays: 16 in LineChartView, 10 in WheelView and 1
       * in FontTextView, so 16 + 10 + 1 = 27. Entry numbers skip values (0x0041, then 0x0043), so
       * one id can never be computed from its neighbour.
       */
      public static int arrowAngle = 0x7f010041;
      public static int arrowLength = 0x7f010043;
      public static int axisColor = 0x7f010052;
      public static int axisLabelColor = 0x7f010053;
      public static int axisLabelSize = 0x7f010054;
      public static int axisWidth = 0x7f010055;
      public static int circleColor = 0x7f0100e7;
      public static int circleHoleColor = 0x7f0100e8;
      public static int circleHoleRadius = 0x7f0100e9;
      public static int circleRadius = 0x7f0100ea;
      public static int fillDrawable = 0x7f0101fb;
      public static int lineColor = 0x7f0102f6;
      public static int lineWidth = 0x7f0102f9;
      public static int textColor = 0x7f010570;
      public static int textSize = 0x7f010582;
      public static int useFontName = 0x7f0105e2;
      public static int visibleXRangeMaximum = 0x7f0105ef;
      public static int wheelCyclic = 0x7f0105f9;
      public static int wheelDividerColor = 0x7f0105fa;
      public static int wheelEntries = 0x7f0105fb;
      public static int wheelHighlightColor = 0x7f0105fc;
      public static int wheelItemCount = 0x7f0105fd;
      public static int wheelItemHeight = 0x7f0105fe;
      public static int wheelItemWidth = 0x7f0105ff;
      public static int wheelSelectedTextColor = 0x7f010600;
      public static int wheelTextColor = 0x7f010601;
      public static int wheelTextSize = 0x7f010602;
  }

  /**
   * Color resource ids. Each value splits into package byte 0x7f, type byte 0x06 and a 16-bit entry.
   * For example, 0x7f060023 is entry 0x0023 of type 0x06.
   */
  public static final class color {
      /**
       * The class only carries static ids, and the private constructor keeps it from being
       * instantiated.
       */
      private color() {}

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
       * R.drawable has six similarly numbered fields, but those ids are of type 0x08, not 0x06.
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

  /**
   * Dimension ids, type byte 0x07. A name such as dp_100 does not fix the size. The size comes from
   * the resource table at lookup, so never derive a measurement from the name.
   */
  public static final class dimen {
      private dimen() {}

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

  /**
   * Drawable ids, type byte 0x08. The cnllgx_app_ fields run from 0x7f0800e5 to 0x7f080188 without a
   * gap, which gives 0x188 - 0xe5 + 1 = 164 ids. The last field sits apart at 0x7f080242.
   */
  public static final class drawable {
      private drawable() {}

      /**
       * Ids increase in the same order as the names: agree_bg_btn is 0x00e5 and ai_bg_plant_desc is
       * 0x00e6. Hold the field, not a copied number, so that lookups stay tied to the name.
       */
      public static int cnllgx_app_ai_agree_bg_btn = 0x7f0800e5;
      public static int cnllgx_app_ai_bg_plant_desc = 0x7f0800e6;
      public static int cnllgx_app_bg_analysis_open_vip = 0x7f0800e7;
      public static int cnllgx_app_bg_border_radius_theme = 0x7f0800e8;
      public static int cnllgx_app_bg_border_radius_white = 0x7f0800e9;
      public static int cnllgx_app_bg_clean_memory = 0x7f0800ea;
      public static int cnllgx_app_bg_compress_btn = 0x7f0800eb;
      public static int cnllgx_app_bg_daily_flower_btn = 0x7f0800ec;
      public static int cnllgx_app_bg_detail_out = 0x7f0800ed;
      public static int cnllgx_app_bg_font_setting_btn = 0x7f0800ee;
      public static int cnllgx_app_bg_fr_loading = 0x7f0800ef;
      public static int cnllgx_app_bg_gradient_clean_btn = 0x7f0800f0;
      public static int cnllgx_app_bg_gradient_subscribe_btn = 0x7f0800f1;
      public static int cnllgx_app_bg_home_edit_text = 0x7f0800f2;
      public static int cnllgx_app_bg_home_page = 0x7f0800f3;
      public static int cnllgx_app_bg_line_chart_fill = 0x7f0800f4;
      public static int cnllgx_app_bg_loading = 0x7f0800f5;
      public static int cnllgx_app_bg_login_button = 0x7f0800f6;
      public static int cnllgx_app_bg_progress_bar_drawable = 0x7f0800f7;
      public static int cnllgx_app_bg_radius_daily_availability = 0x7f0800f8;
      public static int cnllgx_app_bg_radius_date_text_select = 0x7f0800f9;
      public static int cnllgx_app_bg_radius_date_text_selector = 0x7f0800fa;
      public static int cnllgx_app_bg_radius_date_text_unselect = 0x7f0800fb;
      public static int cnllgx_app_bg_radius_date_unit_text = 0x7f0800fc;
      public static int cnllgx_app_bg_radius_dialog_no = 0x7f0800fd;
      public static int cnllgx_app_bg_radius_dialog_yes = 0x7f0800fe;
      public static int cnllgx_app_bg_radius_gradient_auth_permission = 0x7f0800ff;
      public static int cnllgx_app_bg_radius_gradient_theme = 0x7f080100;
      public static int cnllgx_app_bg_radius_login_11 = 0x7f080101;
      public static int cnllgx_app_bg_radius_month_used = 0x7f080102;
      public static int cnllgx_app_bg_radius_set_data = 0x7f080103;
      public static int cnllgx_app_bg_radius_theme = 0x7f080104;
      public static int cnllgx_app_bg_radius_theme_10 = 0x7f080105;
      public static int cnllgx_app_bg_radius_today_used = 0x7f080106;
      public static int cnllgx_app_bg_radius_white_10 = 0x7f080107;
      public static int cnllgx_app_bg_radius_white_14 = 0x7f080108;
      public static int cnllgx_app_bg_radius_white_16 = 0x7f080109;
      public static int cnllgx_app_bg_radius_white_8 = 0x7f08010a;
      public static int cnllgx_app_bg_select_time = 0x7f08010b;
      public static int cnllgx_app_bg_share = 0x7f08010c;
      public static int cnllgx_app_bg_share_bottom = 0x7f08010d;
      public static int cnllgx_app_bg_share_in = 0x7f08010e;
      public static int cnllgx_app_bg_traffic_month = 0x7f08010f;
      public static int cnllgx_app_bg_traffic_today = 0x7f080110;
      public static int cnllgx_app_bg_transparent = 0x7f080111;
      public static int cnllgx_app_bg_word_size_selected = 0x7f080112;
      public static int cnllgx_app_bg_word_size_unselect = 0x7f080113;
      public static int cnllgx_app_i_r_lo = 0x7f080114;
      public static int cnllgx_app_ic_about_us_logo = 0x7f080115;
      public static int cnllgx_app_ic_analysis_history_data = 0x7f080116;
      public static int cnllgx_app_ic_analysis_open_vip = 0x7f080117;
      public static int cnllgx_app_ic_analysis_permission = 0x7f080118;
      public static int cnllgx_app_ic_analysis_selected = 0x7f080119;
      public static int cnllgx_app_ic_analysis_un_using_data = 0x7f08011a;
      public static int cnllgx_app_ic_analysis_unselect = 0x7f08011b;
      public static int cnllgx_app_ic_arrow_down = 0x7f08011c;
      public static int cnllgx_app_ic_arrow_pt_compress = 0x7f08011d;
      public static int cnllgx_app_ic_arrow_pt_daily_flower = 0x7f08011e;
      public static int cnllgx_app_ic_arrow_pt_font_setting = 0x7f08011f;
      public static int cnllgx_app_ic_arrow_right = 0x7f080120;
      public static int cnllgx_app_ic_auth_permission = 0x7f080121;
      public static int cnllgx_app_ic_auth_permission_bt = 0x7f080122;
      public static int cnllgx_app_ic_back_black = 0x7f080123;
      public static int cnllgx_app_ic_back_white = 0x7f080124;
      public static int cnllgx_app_ic_clear_memory = 0x7f080125;
      public static int cnllgx_app_ic_close = 0x7f080126;
      public static int cnllgx_app_ic_datatraffic_selected = 0x7f080127;
      public static int cnllgx_app_ic_datatraffic_unit_selector = 0x7f080128;
      public static int cnllgx_app_ic_datatraffice_unselect = 0x7f080129;
      public static int cnllgx_app_ic_detail_save = 0x7f08012a;
      public static int cnllgx_app_ic_exit_btn = 0x7f08012b;
      public static int cnllgx_app_ic_font_selected = 0x7f08012c;
      public static int cnllgx_app_ic_font_unselect = 0x7f08012d;
      public static int cnllgx_app_ic_launcher_background = 0x7f08012e;
      public static int cnllgx_app_ic_launcher_foreground = 0x7f08012f;
      public static int cnllgx_app_ic_logout = 0x7f080130;
      public static int cnllgx_app_ic_message = 0x7f080131;
      public static int cnllgx_app_ic_mine_selected = 0x7f080132;
      public static int cnllgx_app_ic_mine_unselect = 0x7f080133;
      public static int cnllgx_app_ic_more_share = 0x7f080134;
      public static int cnllgx_app_ic_nav_data_analysis = 0x7f080135;
      public static int cnllgx_app_ic_nav_datatraffic_selector = 0x7f080136;
      public static int cnllgx_app_ic_nav_mine_selector = 0x7f080137;
      public static int cnllgx_app_ic_nav_practical_tools = 0x7f080138;
      public static int cnllgx_app_ic_net_delay = 0x7f080139;
      public static int cnllgx_app_ic_net_download = 0x7f08013a;
      public static int cnllgx_app_ic_net_upload = 0x7f08013b;
      public static int cnllgx_app_ic_open_vip = 0x7f08013c;
      /**
       * These six fields are numbered 01 to 06, like the color_placeholer fields in R.color. The two
       * sets are distinct ids of different types and cannot be substituted for each other.
       */
      public static int cnllgx_app_ic_placeholder_color_01 = 0x7f08013d;
      public static int cnllgx_app_ic_placeholder_color_02 = 0x7f08013e;
      public static int cnllgx_app_ic_placeholder_color_03 = 0x7f08013f;
      public static int cnllgx_app_ic_placeholder_color_04 = 0x7f080140;
      public static int cnllgx_app_ic_placeholder_color_05 = 0x7f080141;
      public static int cnllgx_app_ic_placeholder_color_06 = 0x7f080142;
      public static int cnllgx_app_ic_practical_tools_compress = 0x7f080143;
      public static int cnllgx_app_ic_practical_tools_daily_flower = 0x7f080144;
      public static int cnllgx_app_ic_practical_tools_font_setting = 0x7f080145;
      public static int cnllgx_app_ic_pyq = 0x7f080146;
      public static int cnllgx_app_ic_qq = 0x7f080147;
      public static int cnllgx_app_ic_save = 0x7f080148;
      public static int cnllgx_app_ic_share = 0x7f080149;
      public static int cnllgx_app_ic_sms_clear = 0x7f08014a;
      public static int cnllgx_app_ic_splash_first_frame = 0x7f08014b;
      public static int cnllgx_app_ic_tools_selected = 0x7f08014c;
      public static int cnllgx_app_ic_tools_unselect = 0x7f08014d;
      public static int cnllgx_app_ic_top_bg = 0x7f08014e;
      public static int cnllgx_app_ic_traffic_download = 0x7f08014f;
      public static int cnllgx_app_ic_traffic_flow_limited_icon = 0x7f080150;
      public static int cnllgx_app_ic_traffic_netlatency = 0x7f080151;
      public static int cnllgx_app_ic_traffic_totalflow_arrow = 0x7f080152;
      public static int cnllgx_app_ic_traffic_unit_selected = 0x7f080153;
      public static int cnllgx_app_ic_traffic_unit_selector = 0x7f080154;
      public static int cnllgx_app_ic_traffic_unit_unselect = 0x7f080155;
      public static int cnllgx_app_ic_traffic_unlock_vip = 0x7f080156;
      public static int cnllgx_app_ic_traffic_upload = 0x7f080157;
      public static int cnllgx_app_ic_unlock = 0x7f080158;
      public static int cnllgx_app_ic_usage_status_end = 0x7f080159;
      public static int cnllgx_app_ic_usage_status_fill = 0x7f08015a;
      public static int cnllgx_app_ic_usage_status_over = 0x7f08015b;
      public static int cnllgx_app_ic_vip_badge = 0x7f08015c;
      public static int cnllgx_app_ic_wx = 0x7f08015d;
      public static int cnllgx_app_icon_calender = 0x7f08015e;
      public static int cnllgx_app_icon_empty = 0x7f08015f;
      public static int cnllgx_app_icon_login_protocol_selected = 0x7f080160;
      public static int cnllgx_app_icon_login_protocol_unselect = 0x7f080161;
      public static int cnllgx_app_icon_logout_enable_state = 0x7f080162;
      public static int cnllgx_app_icon_no_traffic = 0x7f080163;
      public static int cnllgx_app_icon_notice = 0x7f080164;
      public static int cnllgx_app_icon_save = 0x7f080165;
      public static int cnllgx_app_icon_splash_bg_bottom = 0x7f080166;
      public static int cnllgx_app_icon_splash_bg_top = 0x7f080167;
      public static int cnllgx_app_icon_traffic_detail_arrow = 0x7f080168;
      public static int cnllgx_app_mine_ic_aboutus = 0x7f080169;
      public static int cnllgx_app_mine_ic_arrow = 0x7f08016a;
      public static int cnllgx_app_mine_ic_feedback = 0x7f08016b;
      public static int cnllgx_app_mine_ic_headpicture = 0x7f08016c;
      public static int cnllgx_app_mine_ic_notice = 0x7f08016d;
      public static int cnllgx_app_mine_ic_notice_off = 0x7f08016e;
      public static int cnllgx_app_mine_ic_notice_on = 0x7f08016f;
      public static int cnllgx_app_mine_ic_subscribe = 0x7f080170;
      public static int cnllgx_app_mine_notice_selector = 0x7f080171;
      public static int cnllgx_app_pm_arrow_next = 0x7f080172;
      public static int cnllgx_app_pm_arrow_pre = 0x7f080173;
      public static int cnllgx_app_pm_dash_bg = 0x7f080174;
      public static int cnllgx_app_pm_flower_advance = 0x7f080175;
      public static int cnllgx_app_pm_flower_avoid = 0x7f080176;
      public static int cnllgx_app_pm_flower_calendar = 0x7f080177;
      public static int cnllgx_app_pm_flower_head_bg = 0x7f080178;
      public static int cnllgx_app_pm_flower_head_text = 0x7f080179;
      public static int cnllgx_app_pm_flower_toolbar_bg = 0x7f08017a;
      public static int cnllgx_app_pm_icon_flower = 0x7f08017b;
      public static int cnllgx_app_pm_icon_hourglass = 0x7f08017c;
      public static int cnllgx_app_pm_split_dash_line = 0x7f08017d;
      public static int cnllgx_app_selector_login_protocol = 0x7f08017e;
      public static int cnllgx_app_selector_logout_btn_state = 0x7f08017f;
      public static int cnllgx_app_selector_sms_btn_bg = 0x7f080180;
      public static int cnllgx_app_shape_headpicture = 0x7f080181;
      public static int cnllgx_app_shape_login_btn_bg = 0x7f080182;
      public static int cnllgx_app_shape_login_btn_unenable_bg = 0x7f080183;
      public static int cnllgx_app_shape_logout_btn_normal_state = 0x7f080184;
      public static int cnllgx_app_splash_screen_bg = 0x7f080185;
      public static int cnllgx_app_splash_screen_no_fist_frame_bg = 0x7f080186;
      public static int cnllgx_app_unread_dot = 0x7f080187;
      public static int cnllgx_app_web_loading_progress = 0x7f080188;
      /**
       * This id lies outside the contiguous cnllgx_app_ range. Its position carries no meaning to
       * calling code.
       */
      public static int ic_launcher_background = 0x7f080242;
  }

  /**
   * Font ids, type byte 0x09. Several of these names also appear in R.id.
   */
  public static final class font {
      private font() {}

      /**
       * R.font.calorie (0x7f090000) and R.id.calorie (0x7f0a00eb) are different resources. The
       * class, not the name, picks which one a call gets.
       */
      public static int calorie = 0x7f090000;
      public static int clean = 0x7f090001;
      public static int din_bold = 0x7f090002;
      public static int pop_bold = 0x7f090003;
  }

  /**
   * View ids, type byte 0x0a. Names are case sensitive and sorted by character code, so icMessage
   * (0x7f0a0228) and ic_message (0x7f0a022b) are separate ids. Using the wrong one finds a different
   * view, or none at all.
   */
  public static final class id {
      private id() {}

      /**
       * Fields are non-final statics, so they cannot be switch case labels. Any value here must
       * match the id the resource table assigns, or lookups will miss their views.
       */
      public static int agree = 0x7f0a0052;
      public static int ai_empty_img = 0x7f0a0055;
      public static int ai_empty_txt = 0x7f0a0056;
      public static int ai_toolbar = 0x7f0a005b;
      public static int analysisContentBg = 0x7f0a0061;
      public static int appDataUsage = 0x7f0a0067;
      public static int appIcon = 0x7f0a0068;
      public static int appName = 0x7f0a0069;
      public static int appTrafficRv = 0x7f0a006a;
      public static int arrowIcon = 0x7f0a006f;
      public static int assayDailyText = 0x7f0a0071;
      public static int assayDailyValue = 0x7f0a0072;
      public static int assayMouthText = 0x7f0a0073;
      public static int assayMouthValue = 0x7f0a0074;
      public static int assayQueryBlock = 0x7f0a0075;
      public static int assayQueryIcon = 0x7f0a0076;
      public static int assaySettingPlan = 0x7f0a0077;
      public static int assayTitle = 0x7f0a0078;
      public static int assayTodayAppDataList = 0x7f0a0079;
      public static int assayTopBg = 0x7f0a007a;
      public static int assayUnUsing = 0x7f0a007b;
      public static int assayUnUsingIcon = 0x7f0a007c;
      public static int assayUnUsingText = 0x7f0a007d;
      public static int assay_open_vip_area = 0x7f0a007e;
      public static int assay_permission_area = 0x7f0a007f;
      public static int back = 0x7f0a009a;
      public static int bg_flower = 0x7f0a00a4;
      public static int bottom = 0x7f0a00a6;
      public static int bt_auth_permission = 0x7f0a00c7;
      public static int bt_open_vip = 0x7f0a00c8;
      public static int btnDetail = 0x7f0a00ce;
      public static int btn_cancel = 0x7f0a00de;
      public static int btn_confirm = 0x7f0a00df;
      public static int button = 0x7f0a00e2;
      public static int buttonFour = 0x7f0a00e3;
      public static int buttonOne = 0x7f0a00e4;
      public static int buttonThree = 0x7f0a00e6;
      public static int buttonTwo = 0x7f0a00e7;
      public static int byText = 0x7f0a00e8;
      /**
       * calorie, clean, din_bold and pop_bold exist here with type 0x0a and in R.font with type
       * 0x09. Passing one where the other is expected resolves to an unrelated resource or fails.
       */
      public static int calorie = 0x7f0a00eb;
      public static int cancel = 0x7f0a00ec;
      public static int categorySelector = 0x7f0a00f4;
      public static int center = 0x7f0a00f5;
      public static int changeSize = 0x7f0a00fd;
      public static int changeSizeAfter = 0x7f0a00fe;
      public static int changeSizeBefore = 0x7f0a00ff;
      public static int changeSizeNoBtn = 0x7f0a0100;
      public static int changeSizeYesBtn = 0x7f0a0101;
      public static int checkDetails = 0x7f0a0102;
      public static int clean = 0x7f0a010b;
      public static int clear = 0x7f0a010c;
      public static int clear_block = 0x7f0a010d;
      public static int content = 0x7f0a0130;
      public static int dataTrafficAssayDailyBlock = 0x7f0a0143;
      public static int dataTrafficAssayFragment = 0x7f0a0144;
      public static int dataTrafficAssayMouthBlock = 0x7f0a0145;
      /**
       * The date_picker_* fields (0x0148 to 0x0155) and mw_date_picker_* fields (0x0323 to 0x0325)
       * are unrelated ids. A matching prefix does not make them interchangeable.
       */
      public static int date_picker_day = 0x7f0a0148;
      public static int date_picker_hour = 0x7f0a0149;
      public static int date_picker_label_day = 0x7f0a014a;
      public static int date_picker_label_hour = 0x7f0a014b;
      public static int date_picker_label_min = 0x7f0a014c;
      public static int date_picker_label_month = 0x7f0a014d;
      public static int date_picker_label_week = 0x7f0a014e;
      public static int date_picker_label_year = 0x7f0a014f;
      public static int date_picker_layout = 0x7f0a0150;
      public static int date_picker_min = 0x7f0a0151;
      public static int date_picker_month = 0x7f0a0152;
      public static int date_picker_title = 0x7f0a0153;
      public static int date_picker_week = 0x7f0a0154;
      public static int date_picker_year = 0x7f0a0155;
      public static int desc = 0x7f0a0162;
      public static int dialogFeedbackExitBtn = 0x7f0a0175;
      public static int dialogFeedbackText = 0x7f0a0176;
      public static int dialogFeedbackTitle = 0x7f0a0177;
      public static int dialog_container = 0x7f0a0179;
      public static int din_bold = 0x7f0a017d;
      public static int divider1 = 0x7f0a0186;
      public static int divider2 = 0x7f0a0187;
      public static int ed_total = 0x7f0a0196;
      public static int emptyContent = 0x7f0a019d;
      public static int emptyIv = 0x7f0a019e;
      public static int emptyLayout = 0x7f0a019f;
      public static int endTime = 0x7f0a01a3;
      public static int endTimeContainer = 0x7f0a01a4;
      public static int endTimeIcon = 0x7f0a01a5;
      public static int fail_layout_stub = 0x7f0a01e4;
      public static int flower = 0x7f0a01f9;
      public static int flower_bg = 0x7f0a01fa;
      public static int flower_bg_placeholder = 0x7f0a01fb;
      public static int flower_bg_txt = 0x7f0a01fc;
      public static int flower_im = 0x7f0a01fd;
      public static int flower_name = 0x7f0a01fe;
      public static int fragment_container = 0x7f0a0201;
      public static int go_auth = 0x7f0a0209;
      public static int gr_detail = 0x7f0a020b;
      public static int icMessage = 0x7f0a0228;
      /**
       * icVip (0x0229) and ic_vip (0x022e) differ only in case and underscore, yet they are separate
       * views. Keep each reference to exactly the one its layout uses.
       */
      public static int icVip = 0x7f0a0229;
      public static int ic_clear_memory = 0x7f0a022a;
      public static int ic_message = 0x7f0a022b;
      public static int ic_usage_status = 0x7f0a022d;
      public static int ic_vip = 0x7f0a022e;
      public static int icon = 0x7f0a022f;
      public static int iconNotice = 0x7f0a0230;
      public static int im = 0x7f0a0235;
      public static int im_cancel = 0x7f0a0236;
      public static int iv = 0x7f0a0251;
      public static int iv_app_ic = 0x7f0a0265;
      public static int iv_app_logo = 0x7f0a0266;
      public static int iv_back = 0x7f0a0268;
      public static int iv_icon_permission = 0x7f0a026e;
      public static int iv_icon_vip = 0x7f0a026f;
      public static int iv_save = 0x7f0a0273;
      public static int layout_share = 0x7f0a027d;
      public static int left = 0x7f0a0281;
      /**
       * R.dimen.line (0x7f07016b) shares this name but is a dimension. Only this field is a view id.
       */
      public static int line = 0x7f0a0287;
      public static int lineChart = 0x7f0a028a;
      public static int loadingText = 0x7f0a02b1;
      public static int lottie_animate = 0x7f0a02b9;
      public static int main = 0x7f0a02bd;
      public static int message = 0x7f0a02e0;
      public static int mobileTraffic = 0x7f0a02fd;
      public static int month = 0x7f0a02fe;
      public static int month_usage = 0x7f0a0305;
      public static int month_usage_area = 0x7f0a0306;
      public static int more = 0x7f0a0307;
      public static int msg = 0x7f0a0309;
      public static int mw_date_picker_date = 0x7f0a0323;
      public static int mw_date_picker_time = 0x7f0a0324;
      public static int mw_date_picker_week = 0x7f0a0325;
      public static int network_info_area = 0x7f0a0332;
      public static int noTrafficTv = 0x7f0a0344;
      public static int no_end_time = 0x7f0a0345;
      public static int no_end_time_layout = 0x7f0a0346;
      public static int no_end_time_text = 0x7f0a0347;
      public static int no_time_content_text = 0x7f0a0349;
      public static int noticeDesc = 0x7f0a034e;
      public static int open_vip_area = 0x7f0a0365;
      public static int optionList = 0x7f0a0366;
      public static int permission_area = 0x7f0a0397;
      public static int pgContentUp = 0x7f0a0398;
      public static int place_holder = 0x7f0a039d;
      public static int pm_bg = 0x7f0a03a0;
      public static int pm_blank_group = 0x7f0a03a1;
      public static int pm_btn_next = 0x7f0a03a2;
      public static int pm_btn_pre = 0x7f0a03a3;
      public static int pm_btn_share = 0x7f0a03a4;
      public static int pm_content_group = 0x7f0a03a5;
      public static int pm_flower_vp = 0x7f0a03a6;
      public static int pm_icon_advance = 0x7f0a03a7;
      public static int pm_icon_avoid = 0x7f0a03a8;
      public static int pm_icon_hourglass = 0x7f0a03a9;
      public static int pm_share = 0x7f0a03aa;
      public static int pm_split_dash_line = 0x7f0a03ab;
      public static int pm_split_line = 0x7f0a03ac;
      public static int pm_txt_advance = 0x7f0a03ad;
      public static int pm_txt_avoid = 0x7f0a03ae;
      public static int pm_txt_blank = 0x7f0a03af;
      public static int pm_txt_day = 0x7f0a03b0;
      public static int pm_txt_desc = 0x7f0a03b1;
      public static int pm_txt_name = 0x7f0a03b2;
      public static int pm_txt_verb = 0x7f0a03b3;
      public static int pm_txt_ym = 0x7f0a03b4;
      public static int pop_bold = 0x7f0a03bd;
      public static int draleDexCompressBtn = 0x7f0a03c0;
      public static int draleDexDailyFlowerBtn = 0x7f0a03c1;
      public static int draleDexFontSizeBtn = 0x7f0a03c2;
      public static int draleDexFragment = 0x7f0a03c3;
      public static int draleDexInformationBtn = 0x7f0a03c4;
      public static int draleDexSubscriptionBtn = 0x7f0a03c5;
      public static int progress = 0x7f0a03d2;
      public static int progressBg = 0x7f0a03d4;
      public static int progressbar = 0x7f0a03d9;
      public static int ptContentUsing = 0x7f0a03da;
      public static int ptDailyFlowerArrow = 0x7f0a03db;
      public static int ptDailyFlowerIcon = 0x7f0a03dc;
      public static int ptDailyFlowerText = 0x7f0a03dd;
      public static int ptFontCompressArrow = 0x7f0a03de;
      public static int ptFontCompressIcon = 0x7f0a03df;
      public static int ptFontCompressText = 0x7f0a03e0;
      public static int ptFontSettingArrow = 0x7f0a03e1;
      public static int ptFontSettingIcon = 0x7f0a03e2;
      public static int ptFontSettingText = 0x7f0a03e3;
      /**
       * pyq and qq share short names with R.string and R.drawable fields, but each type has its own
       * id. For example, R.id.qq is 0x7f0a03e5 while R.string.cnllgx_app_qq is 0x7f120070.
       */
      public static int pyq = 0x7f0a03e4;
      public static int qq = 0x7f0a03e5;
      public static int reject = 0x7f0a03ed;
      public static int remain = 0x7f0a03ee;
      public static int remain_tag = 0x7f0a03ef;
      public static int right = 0x7f0a03f6;
      public static int rv = 0x7f0a0401;
      public static int save = 0x7f0a0402;
      public static int share = 0x7f0a041c;
      public static int share_content = 0x7f0a041d;
      public static int startTime = 0x7f0a044e;
      public static int startTimeContainer = 0x7f0a044f;
      public static int startTimeIcon = 0x7f0a0450;
      public static int status_view = 0x7f0a045a;
      public static int tab_contain = 0x7f0a0474;
      public static int text = 0x7f0a0486;
      public static int time = 0x7f0a0498;
      public static int title = 0x7f0a04a2;
      public static int to = 0x7f0a04ab;
      public static int today_usage = 0x7f0a04ad;
      public static int today_usage_area = 0x7f0a04ae;
      public static int toolbar = 0x7f0a04b0;
      public static int toolsTopBg = 0x7f0a04b4;
      public static int top_area = 0x7f0a04b9;
      public static int top_bg = 0x7f0a04ba;
      public static int total = 0x7f0a04bb;
      public static int totalDesc = 0x7f0a04bc;
      public static int totalUnit = 0x7f0a04bd;
      public static int total_tag = 0x7f0a04be;
      public static int traffic = 0x7f0a04c0;
      public static int traffic_area = 0x7f0a04c1;
      public static int traffic_title = 0x7f0a04c2;
      public static int traffic_title_permission = 0x7f0a04c3;
      public static int traffic_title_vip = 0x7f0a04c4;
      public static int tvInternetContentProvider = 0x7f0a04eb;
      public static int tvRight = 0x7f0a04f8;
      public static int tv_about_us_title = 0x7f0a050e;
      public static int tv_bottom = 0x7f0a050f;
      public static int tv_cancel = 0x7f0a0510;
      public static int tv_clear_memory = 0x7f0a0511;
      public static int tv_delay = 0x7f0a0516;
      public static int tv_download = 0x7f0a051a;
      public static int tv_hint_permission = 0x7f0a0520;
      public static int tv_hint_vip = 0x7f0a0521;
      public static int tv_logout_btn = 0x7f0a0522;
      public static int tv_message = 0x7f0a0523;
      public static int tv_protocol = 0x7f0a0528;
      public static int tv_state = 0x7f0a052c;
      public static int tv_title = 0x7f0a0531;
      public static int tv_top = 0x7f0a0532;
      public static int tv_upload = 0x7f0a0534;
      public static int tv_usage_status = 0x7f0a0535;
      public static int tv_version_name = 0x7f0a0537;
      public static int tx_name = 0x7f0a0539;
      public static int tx_sv = 0x7f0a053a;
      public static int tx_total = 0x7f0a053b;
      /**
       * The four u_ fields occupy 0x053c to 0x053f in name order (b, gb, kb, mb). Code pairing them
       * with the unit strings in R.string needs an explicit mapping by field.
       */
      public static int u_b = 0x7f0a053c;
      public static int u_gb = 0x7f0a053d;
      public static int u_kb = 0x7f0a053e;
      public static int u_mb = 0x7f0a053f;
      public static int unit = 0x7f0a054e;
      public static int unit_2 = 0x7f0a054f;
      public static int unread_flag = 0x7f0a0551;
      public static int view_status = 0x7f0a056c;
      public static int web_content = 0x7f0a057a;
      /**
       * The wordSizeSet group fills 0x0581 to 0x0596 with no gap. After Activity and ExitBtn come
       * five suffixes with four fields each (base, Btn, Size, Text), which makes 0x0596 - 0x0583 + 1
       * = 20 ids. The suffixes sort by name (Eight, Four, Six, Two, Zero), not by numeric value.
       */
      public static int wordSizeSetActivity = 0x7f0a0581;
      public static int wordSizeSetExitBtn = 0x7f0a0582;
      public static int wordSizeSetOnePointEight = 0x7f0a0583;
      public static int wordSizeSetOnePointEightBtn = 0x7f0a0584;
      public static int wordSizeSetOnePointEightSize = 0x7f0a0585;
      public static int wordSizeSetOnePointEightText = 0x7f0a0586;
      public static int wordSizeSetOnePointFour = 0x7f0a0587;
      public static int wordSizeSetOnePointFourBtn = 0x7f0a0588;
      public static int wordSizeSetOnePointFourSize = 0x7f0a0589;
      public static int wordSizeSetOnePointFourText = 0x7f0a058a;
      public static int wordSizeSetOnePointSix = 0x7f0a058b;
      public static int wordSizeSetOnePointSixBtn = 0x7f0a058c;
      public static int wordSizeSetOnePointSixSize = 0x7f0a058d;
      public static int wordSizeSetOnePointSixText = 0x7f0a058e;
      public static int wordSizeSetOnePointTwo = 0x7f0a058f;
      public static int wordSizeSetOnePointTwoBtn = 0x7f0a0590;
      public static int wordSizeSetOnePointTwoSize = 0x7f0a0591;
      public static int wordSizeSetOnePointTwoText = 0x7f0a0592;
      public static int wordSizeSetOnePointZero = 0x7f0a0593;
      public static int wordSizeSetOnePointZeroBtn = 0x7f0a0594;
      public static int wordSizeSetOnePointZeroSize = 0x7f0a0595;
      public static int wordSizeSetOnePointZeroText = 0x7f0a0596;
      public static int wx = 0x7f0a059a;
  }

  /**
   * Layout ids, type byte 0x0d. Entries skip values (0x001c, then 0x0022), so a layout cannot be
   * reached by adding to another layout's id.
   */
  public static final class layout {
      private layout() {}

      public static int activity_about_us = 0x7f0d001c;
      public static int activity_calendar = 0x7f0d0022;
      public static int activity_clean_memory = 0x7f0d0023;
      public static int activity_close_account = 0x7f0d0024;
      public static int activity_dt_history = 0x7f0d002a;
      public static int activity_traffic_detail = 0x7f0d003c;
      public static int activity_web_full_client = 0x7f0d003d;
      public static int activity_word_size_set = 0x7f0d003e;
      public static int ai_activity_flower_detail = 0x7f0d003f;
      public static int ai_layout_empty = 0x7f0d0041;
      public static int dialog_confirm_cancel = 0x7f0d005a;
      public static int dialog_date_picker = 0x7f0d005b;
      public static int dialog_feedback = 0x7f0d005d;
      public static int dialog_fontsetting = 0x7f0d005e;
      public static int dialog_loading_progress = 0x7f0d0060;
      public static int dialog_logout = 0x7f0d0062;
      public static int dialog_notification_permission = 0x7f0d0063;
      public static int dialog_permission_hint = 0x7f0d0064;
      public static int dialog_privacy = 0x7f0d0067;
      public static int dialog_setting_permission = 0x7f0d0069;
      public static int dialog_traffic_du_type = 0x7f0d006b;
      public static int fragment_clean_memory = 0x7f0d0077;
      public static int fragment_dt_app_history = 0x7f0d0079;
      public static int fragment_dt_assay = 0x7f0d007a;
      public static int fragment_dt_day_history = 0x7f0d007b;
      public static int fragment_dt_helper = 0x7f0d007c;
      public static int fragment_practical_tools = 0x7f0d0085;
      public static int item_detail = 0x7f0d009b;
      public static int layout_app_traffic_item = 0x7f0d00a4;
      public static int layout_assay_auth_permission = 0x7f0d00a5;
      public static int layout_assay_open_vip = 0x7f0d00a6;
      public static int layout_auth_permission = 0x7f0d00a7;
      public static int layout_empty_traffic = 0x7f0d00aa;
      public static int layout_line_chart = 0x7f0d00b0;
      public static int layout_open_vip = 0x7f0d00b6;
      public static int layout_share = 0x7f0d00bf;
      public static int layout_tab_item = 0x7f0d00c4;
      public static int layout_traffic_category_tab_item = 0x7f0d00c7;
      public static int layout_traffic_u = 0x7f0d00c8;
      public static int mw_dialog = 0x7f0d00fd;
      public static int permission_description_popup = 0x7f0d011c;
      public static int pm_activity_share = 0x7f0d0122;
      public static int pm_item_day = 0x7f0d0123;
      public static int pm_item_month = 0x7f0d0124;
      public static int pm_layout_flower_detail = 0x7f0d0125;
  }

  /**
   * String ids, type byte 0x12. Every field carries the cnllgx_app_ prefix, and callers must include
   * it. The short part alone, for example qq, names an R.id field with a different value.
   */
  public static final class string {
      private string() {}

      /**
       * Entries run from 0x003a to 0x0101 without a gap: 0x0101 - 0x003a + 1 = 200 fields. Ids
       * follow name order, so the id says nothing about the text.
       */
      public static int cnllgx_app_ai_cancel = 0x7f12003a;
      public static int cnllgx_app_ai_confirm = 0x7f12003b;
      public static int cnllgx_app_ai_no_data = 0x7f12003c;
      public static int cnllgx_app_app_name = 0x7f12003d;
      public static int cnllgx_app_by_app = 0x7f12003e;
      public static int cnllgx_app_by_day = 0x7f12003f;
      /**
       * Short names such as cnllgx_app_c, cnllgx_app_l_o and cnllgx_app_s_l are ids like the rest.
       * The field name does not reveal the text it resolves to.
       */
      public static int cnllgx_app_c = 0x7f120040;
      public static int cnllgx_app_cancel_share = 0x7f120041;
      public static int cnllgx_app_compress = 0x7f120042;
      public static int cnllgx_app_data_traffic_history = 0x7f120043;
      public static int cnllgx_app_date_to = 0x7f120044;
      /**
       * Fields such as flower_clandar, save_successfult and srt_logout_dialog_* must be referenced
       * exactly as spelled. A corrected spelling names no field and will not compile.
       */
      public static int cnllgx_app_flower_clandar = 0x7f120045;
      public static int cnllgx_app_l_o = 0x7f120046;
      public static int cnllgx_app_l_o_c = 0x7f120047;
      public static int cnllgx_app_l_o_f = 0x7f120048;
      public static int cnllgx_app_l_o_s = 0x7f120049;
      public static int cnllgx_app_loading = 0x7f12004a;
      public static int cnllgx_app_mobile_traffic_consume = 0x7f12004b;
      public static int cnllgx_app_more_share = 0x7f12004c;
      public static int cnllgx_app_mw_cancel = 0x7f12004d;
      public static int cnllgx_app_mw_confirm = 0x7f12004e;
      public static int cnllgx_app_mw_date_format = 0x7f12004f;
      public static int cnllgx_app_mw_date_format2 = 0x7f120050;
      public static int cnllgx_app_mw_schedule_end_time = 0x7f120051;
      public static int cnllgx_app_mw_schedule_end_time_hint = 0x7f120052;
      public static int cnllgx_app_mw_schedule_not_end_time = 0x7f120053;
      public static int cnllgx_app_mw_schedule_start_time = 0x7f120054;
      public static int cnllgx_app_mw_time_countdown = 0x7f120055;
      public static int cnllgx_app_mw_time_end = 0x7f120056;
      public static int cnllgx_app_mw_time_start = 0x7f120057;
      public static int cnllgx_app_mw_time_timing = 0x7f120058;
      public static int cnllgx_app_mw_time_unit = 0x7f120059;
      /**
       * The time unit fields sort by name (days_ri, hour, minute, month, second, year). Their id
       * order is therefore not the order of unit size.
       */
      public static int cnllgx_app_mw_time_unit_days_ri = 0x7f12005a;
      public static int cnllgx_app_mw_time_unit_hour = 0x7f12005b;
      public static int cnllgx_app_mw_time_unit_minute = 0x7f12005c;
      public static int cnllgx_app_mw_time_unit_month = 0x7f12005d;
      public static int cnllgx_app_mw_time_unit_second = 0x7f12005e;
      public static int cnllgx_app_mw_time_unit_year = 0x7f12005f;
      public static int cnllgx_app_mw_week = 0x7f120060;
      /**
       * The weekday fields sort by name (fri, mon, sat, sun, thu, tue, wed), from 0x0061 to 0x0067.
       * Adding a day index to the first id gives the wrong day.
       */
      public static int cnllgx_app_mw_week_fri = 0x7f120061;
      public static int cnllgx_app_mw_week_mon = 0x7f120062;
      public static int cnllgx_app_mw_week_sat = 0x7f120063;
      public static int cnllgx_app_mw_week_sun = 0x7f120064;
      public static int cnllgx_app_mw_week_thu = 0x7f120065;
      public static int cnllgx_app_mw_week_tue = 0x7f120066;
      public static int cnllgx_app_mw_week_wed = 0x7f120067;
      public static int cnllgx_app_n_l_a = 0x7f120068;
      public static int cnllgx_app_no_install = 0x7f120069;
      public static int cnllgx_app_pm_flower = 0x7f12006a;
      public static int cnllgx_app_pm_next_day = 0x7f12006b;
      public static int cnllgx_app_pm_pre_day = 0x7f12006c;
      public static int cnllgx_app_pm_share_to_friend = 0x7f12006d;
      public static int cnllgx_app_pm_waiting_update = 0x7f12006e;
      public static int cnllgx_app_pyq = 0x7f12006f;
      public static int cnllgx_app_qq = 0x7f120070;
      public static int cnllgx_app_query_time_not_a_month = 0x7f120071;
      public static int cnllgx_app_query_time_select_error = 0x7f120072;
      public static int cnllgx_app_s_l = 0x7f120073;
      public static int cnllgx_app_save = 0x7f120074;
      public static int cnllgx_app_save_fail = 0x7f120075;
      public static int cnllgx_app_save_permission = 0x7f120076;
      public static int cnllgx_app_save_ss = 0x7f120077;
      public static int cnllgx_app_save_successfult = 0x7f120078;
      public static int cnllgx_app_save_to = 0x7f120079;
      public static int cnllgx_app_select_end_time = 0x7f12007a;
      public static int cnllgx_app_select_start_time = 0x7f12007b;
      public static int cnllgx_app_share = 0x7f12007c;
      public static int cnllgx_app_srt_logout_dialog_content = 0x7f12007d;
      public static int cnllgx_app_srt_logout_dialog_title = 0x7f12007e;
      public static int cnllgx_app_str_about_us_privacy_content = 0x7f12007f;
      public static int cnllgx_app_str_assay_no_traffic_bg = 0x7f120080;
      public static int cnllgx_app_str_assay_open_vip = 0x7f120081;
      public static int cnllgx_app_str_assay_permission = 0x7f120082;
      public static int cnllgx_app_str_assay_permission_text = 0x7f120083;
      public static int cnllgx_app_str_assay_query_history = 0x7f120084;
      public static int cnllgx_app_str_assay_set_data_plan = 0x7f120085;
      public static int cnllgx_app_str_assay_status_over = 0x7f120086;
      public static int cnllgx_app_str_assay_un_using_day = 0x7f120087;
      public static int cnllgx_app_str_assay_un_using_month = 0x7f120088;
      public static int cnllgx_app_str_assay_un_using_period = 0x7f120089;
      public static int cnllgx_app_str_assay_unvip = 0x7f12008a;
      public static int cnllgx_app_str_auth_permission = 0x7f12008b;
      public static int cnllgx_app_str_auth_permission_hint = 0x7f12008c;
      public static int cnllgx_app_str_clean_finish = 0x7f12008d;
      public static int cnllgx_app_str_clean_memory = 0x7f12008e;
      public static int cnllgx_app_str_clean_space = 0x7f12008f;
      public static int cnllgx_app_str_cleaning = 0x7f120090;
      public static int cnllgx_app_str_clear_memory = 0x7f120091;
      public static int cnllgx_app_str_close_account = 0x7f120092;
      public static int cnllgx_app_str_copyright = 0x7f120093;
      public static int cnllgx_app_str_daily_availability = 0x7f120094;
      public static int cnllgx_app_str_daily_flower = 0x7f120095;
      public static int cnllgx_app_str_data_traffic_assay = 0x7f120096;
      public static int cnllgx_app_str_data_traffic_helper = 0x7f120097;
      public static int cnllgx_app_str_data_usage = 0x7f120098;
      public static int cnllgx_app_str_data_used_list = 0x7f120099;
      public static int cnllgx_app_str_dialog_contact_customer_service = 0x7f12009a;
      public static int cnllgx_app_str_dialog_feedback_text = 0x7f12009b;
      public static int cnllgx_app_str_dialog_wordafter = 0x7f12009c;
      public static int cnllgx_app_str_dialog_wordbefore = 0x7f12009d;
      public static int cnllgx_app_str_example_wordsizeset = 0x7f12009e;
      public static int cnllgx_app_str_hello_logout_account_failed = 0x7f12009f;
      public static int cnllgx_app_str_internet_content_detail_text = 0x7f1200a0;
      public static int cnllgx_app_str_internet_content_provider_text = 0x7f1200a1;
      public static int cnllgx_app_str_internet_content_provider_title = 0x7f1200a2;
      public static int cnllgx_app_str_logout_account = 0x7f1200a3;
      public static int cnllgx_app_str_logout_account_suc = 0x7f1200a4;
      public static int cnllgx_app_str_logout_btn_str = 0x7f1200a5;
      public static int cnllgx_app_str_logout_info_one = 0x7f1200a6;
      public static int cnllgx_app_str_logout_info_two = 0x7f1200a7;
      public static int cnllgx_app_str_logout_know = 0x7f1200a8;
      public static int cnllgx_app_str_logout_state_str = 0x7f1200a9;
      public static int cnllgx_app_str_mine = 0x7f1200aa;
      public static int cnllgx_app_str_mine_feedback_text = 0x7f1200ab;
      public static int cnllgx_app_str_mine_login_btn_text = 0x7f1200ac;
      public static int cnllgx_app_str_mine_novip_text = 0x7f1200ad;
      public static int cnllgx_app_str_mine_subscribemanager_text = 0x7f1200ae;
      public static int cnllgx_app_str_mine_title = 0x7f1200af;
      public static int cnllgx_app_str_net_download = 0x7f1200b0;
      public static int cnllgx_app_str_network_delay = 0x7f1200b1;
      public static int cnllgx_app_str_network_delay_default = 0x7f1200b2;
      public static int cnllgx_app_str_network_speed = 0x7f1200b3;
      public static int cnllgx_app_str_network_speed_default = 0x7f1200b4;
      public static int cnllgx_app_str_noticoption_text = 0x7f1200b5;
      public static int cnllgx_app_str_permission_app_list_dialog_title = 0x7f1200b6;
      public static int cnllgx_app_str_permission_app_list_explanation = 0x7f1200b7;
      public static int cnllgx_app_str_permission_denied = 0x7f1200b8;
      public static int cnllgx_app_str_permission_manage_storage_dialog_explanation = 0x7f1200b9;
      public static int cnllgx_app_str_permission_manage_storage_dialog_title = 0x7f1200ba;
      public static int cnllgx_app_str_permission_phone_state = 0x7f1200bb;
      public static int cnllgx_app_str_permission_phone_state_dialog_title = 0x7f1200bc;
      public static int cnllgx_app_str_permission_phone_state_explanation = 0x7f1200bd;
      public static int cnllgx_app_str_permission_setting_dialog_title = 0x7f1200be;
      public static int cnllgx_app_str_permission_setting_explanation = 0x7f1200bf;
      public static int cnllgx_app_str_permission_storage_dialog_title = 0x7f1200c0;
      public static int cnllgx_app_str_permission_storage_explanation = 0x7f1200c1;
      public static int cnllgx_app_str_permission_usage_access = 0x7f1200c2;
      public static int cnllgx_app_str_permission_usage_access_dialog_title = 0x7f1200c3;
      public static int cnllgx_app_str_permission_usage_access_explanation = 0x7f1200c4;
      public static int cnllgx_app_str_practical_tools = 0x7f1200c5;
      public static int cnllgx_app_str_release_more_memory = 0x7f1200c6;
      public static int cnllgx_app_str_scaning = 0x7f1200c7;
      public static int cnllgx_app_str_select_unit = 0x7f1200c8;
      public static int cnllgx_app_str_service_number = 0x7f1200c9;
      public static int cnllgx_app_str_start_handle = 0x7f1200ca;
      public static int cnllgx_app_str_status_end = 0x7f1200cb;
      public static int cnllgx_app_str_status_fill = 0x7f1200cc;
      public static int cnllgx_app_str_status_fill_format = 0x7f1200cd;
      public static int cnllgx_app_str_status_over = 0x7f1200ce;
      public static int cnllgx_app_str_traffic_format = 0x7f1200cf;
      public static int cnllgx_app_str_traffic_remain = 0x7f1200d0;
      public static int cnllgx_app_str_traffic_total = 0x7f1200d1;
      /**
       * The unit strings b, gb, kb, mb sit at 0x00d2 to 0x00d5, in the same name order as R.id u_b
       * to u_mb. Pair them by field, since the two types share no fixed offset.
       */
      public static int cnllgx_app_str_unit_b = 0x7f1200d2;
      public static int cnllgx_app_str_unit_gb = 0x7f1200d3;
      public static int cnllgx_app_str_unit_kb = 0x7f1200d4;
      public static int cnllgx_app_str_unit_mb = 0x7f1200d5;
      public static int cnllgx_app_str_unlock_vip_feature = 0x7f1200d6;
      public static int cnllgx_app_str_unlock_vip_hint = 0x7f1200d7;
      public static int cnllgx_app_str_upload = 0x7f1200d8;
      public static int cnllgx_app_str_usage_default = 0x7f1200d9;
      public static int cnllgx_app_str_usage_month = 0x7f1200da;
      public static int cnllgx_app_str_usage_today = 0x7f1200db;
      public static int cnllgx_app_str_word_setting = 0x7f1200dc;
      /**
       * The wordsizeset_10 to _18 fields step by one entry (0x00dd to 0x00e1). The number in each
       * name is not derived from its id.
       */
      public static int cnllgx_app_str_wordsizeset_10 = 0x7f1200dd;
      public static int cnllgx_app_str_wordsizeset_12 = 0x7f1200de;
      public static int cnllgx_app_str_wordsizeset_14 = 0x7f1200df;
      public static int cnllgx_app_str_wordsizeset_16 = 0x7f1200e0;
      public static int cnllgx_app_str_wordsizeset_18 = 0x7f1200e1;
      public static int cnllgx_app_str_wordsizeset_default_set = 0x7f1200e2;
      public static int cnllgx_app_str_wordsizeset_default_use = 0x7f1200e3;
      public static int cnllgx_app_string_about_us = 0x7f1200e4;
      public static int cnllgx_app_string_agree_privacy = 0x7f1200e5;
      public static int cnllgx_app_string_back_door_already_vip = 0x7f1200e6;
      public static int cnllgx_app_string_cancel = 0x7f1200e7;
      public static int cnllgx_app_string_confirm = 0x7f1200e8;
      public static int cnllgx_app_string_go_auth = 0x7f1200e9;
      public static int cnllgx_app_string_http_error = 0x7f1200ea;
      public static int cnllgx_app_string_json_parse_error = 0x7f1200eb;
      public static int cnllgx_app_string_net_quest_error = 0x7f1200ec;
      public static int cnllgx_app_string_net_time_out_error = 0x7f1200ed;
      public static int cnllgx_app_string_network_error = 0x7f1200ee;
      public static int cnllgx_app_string_network_error_retry = 0x7f1200ef;
      public static int cnllgx_app_string_privacy = 0x7f1200f0;
      public static int cnllgx_app_string_privacy_content = 0x7f1200f1;
      public static int cnllgx_app_string_privacy_permission = 0x7f1200f2;
      public static int cnllgx_app_string_protocol_main = 0x7f1200f3;
      public static int cnllgx_app_string_reject_privacy = 0x7f1200f4;
      public static int cnllgx_app_string_service_connect_error = 0x7f1200f5;
      public static int cnllgx_app_string_setting_now = 0x7f1200f6;
      public static int cnllgx_app_string_think_about_later = 0x7f1200f7;
      public static int cnllgx_app_string_welcome_app = 0x7f1200f8;
      public static int cnllgx_app_time = 0x7f1200f9;
      public static int cnllgx_app_title_share = 0x7f1200fa;
      public static int cnllgx_app_today_flower = 0x7f1200fb;
      public static int cnllgx_app_total_usage = 0x7f1200fc;
      public static int cnllgx_app_traffic = 0x7f1200fd;
      public static int cnllgx_app_traffic_detail = 0x7f1200fe;
      public static int cnllgx_app_traffic_query_time_range = 0x7f1200ff;
      public static int cnllgx_app_ts_user_experience_plan = 0x7f120100;
      public static int cnllgx_app_wx = 0x7f120101;
  }

  /**
   * Style ids, type byte 0x13. Ids follow case-sensitive name order, so the lowercase
   * unit_selector_style (0x04d5) sorts after every capitalised name.
   */
  public static final class style {
      private style() {}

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

  /**
   * Each int[] lists the attribute ids of one styleable in ascending order, as
   * obtainStyledAttributes expects. Each Name_attr field is an index into that array, not an
   * attribute id.
   */
  public static final class styleable {
      private styleable() {}

      /**
       * This array has one entry, so FontTextView_useFontName = 0 is its only valid index. That slot
       * holds 0x7f0105e2, the same value as R.attr.useFontName.
       */
      public static int[] FontTextView = {0x7f0105e2};
      public static int FontTextView_useFontName = 0;
      /**
       * Index n selects the nth id. For example, LineChartView_lineColor = 11 selects 0x7f0102f6,
       * which equals R.attr.lineColor. Reordering the array without renumbering the indexes reads
       * the wrong attribute.
       */
      public static int[] LineChartView = {0x7f010041, 0x7f010043, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055,
              0x7f0100e7, 0x7f0100e8, 0x7f0100e9, 0x7f0100ea, 0x7f0101fb, 0x7f0102f6, 0x7f0102f9, 0x7f010570, 0x7f010582,
              0x7f0105ef};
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
       * Sixteen entries give valid indexes 0 to 15. The last index, 15, selects 0x7f0105ef, the
       * value of R.attr.visibleXRangeMaximum.
       */
      public static int LineChartView_visibleXRangeMaximum = 15;
      /**
       * This array has ten entries with indexes 0 to 9. Index 9 (WheelView_wheelTextSize) selects
       * 0x7f010602, equal to R.attr.wheelTextSize, and the ids stay in ascending order like the
       * other arrays.
       */
      public static int[] WheelView = {0x7f0105f9, 0x7f0105fa, 0x7f0105fb, 0x7f0105fc, 0x7f0105fd, 0x7f0105fe,
              0x7f0105ff, 0x7f010600, 0x7f010601, 0x7f010602};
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

  /**
   * XML resource ids, type byte 0x15. The entries 0x0000 to 0x0002 run without a gap and follow name
   * order.
   */
  public static final class xml {
      private xml() {}

      public static int backup_rules = 0x7f150000;
      public static int data_extraction_rules = 0x7f150001;
      public static int network_security_config = 0x7f150002;
  }

  private R() {}
}
