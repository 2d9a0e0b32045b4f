package com.zalneren.cleanup;

/**
 * These are color resource IDs of type 0x06, not ARGB values: 2131099683 is 0x7F060023. Resolve
 * one through Resources or ContextCompat.getColor before passing it to a setter that expects a
 * color. Otherwise the ID number itself is drawn as the color.
 */
public final class R$color {
  public static int black = 2131099683;

  public static int color_12122f_to_9b9fb1_state = 2131099711;

  public static int color_161B2F = 2131099712;

  public static int color_2EC379 = 2131099718;

  public static int color_33322d = 2131099722;

  public static int color_33FF007AFF = 2131099723;

  public static int color_33FFFFFF = 2131099724;

  public static int color_66000000 = 2131099731;

  public static int color_66007AFF = 2131099732;

  public static int color_804D4D4D = 2131099742;

  public static int color_878794 = 2131099745;

  public static int color_99000000 = 2131099747;

  public static int color_99FFFFFF = 2131099749;

  public static int color_9b9fb1 = 2131099750;

  public static int color_CC4D4D4D = 2131099755;

  public static int color_CCFFFFFF = 2131099756;

  public static int color_E91D1D = 2131099762;

  public static int color_FF007AFF = 2131099773;

  public static int color_FF12122F = 2131099774;

  public static int color_FF161B2F = 2131099775;

  public static int color_FF878794 = 2131099789;

  public static int color_FFE0EFFF = 2131099798;

  public static int color_FFEEF4FF = 2131099805;

  public static int color_b7b7b7 = 2131099819;

  public static int color_compress_level = 2131099821;

  public static int color_compress_level_percent = 2131099822;

  public static int color_d4d0d0 = 2131099824;

  public static int color_placeholer_01 = 2131099844;

  public static int color_placeholer_02 = 2131099845;

  public static int color_placeholer_03 = 2131099846;

  public static int color_placeholer_04 = 2131099847;

  public static int color_placeholer_05 = 2131099848;

  public static int color_placeholer_06 = 2131099849;

  public static int color_tab_item = 2131099851;

  public static int color_write_80 = 2131099853;

  public static int color_write_to_12122f_state = 2131099854;

  /**
   * R$dimen.line has the same name but a different ID (2131165547). The holder class picks the
   * resource type, not the name.
   */
  public static int line = 2131099913;

  public static int pager_background = 2131100577;

  public static int splash_bg = 2131100622;

  public static int storage_progress_color = 2131100623;

  public static int tab_selected = 2131100630;

  public static int tab_unselect = 2131100631;

  public static int text_black = 2131100632;

  public static int text_grey_33 = 2131100633;

  public static int text_grey_66 = 2131100634;

  public static int text_grey_99 = 2131100635;

  public static int text_grey_B3 = 2131100636;

  public static int text_theme = 2131100637;

  public static int theme_color = 2131100638;

  public static int theme_end = 2131100639;

  public static int theme_start = 2131100640;

  public static int transparent = 2131100644;

  public static int transparent_white = 2131100645;

  public static int white = 2131100653;

  private R$color() {}
}
