package com.media.picker;

/**
 * Drawable resource IDs. Load them through Resources or a view; the ints are IDs, not images, and
 * are not final, so switch case labels cannot use them.
 */
public final class R$drawable {
  public static int bg_black = 0x7f0800b3;

  public static int ic_folder_arrow = 0x7f08023c;

  public static int ic_image_select_bottom_bg = 0x7f080240;

  public static int mp_confirm_bg = 0x7f0802c3;

  public static int mp_ic_arrow_right = 0x7f0802c4;

  public static int mp_ic_delete = 0x7f0802c5;

  public static int mp_ic_selected = 0x7f0802c6;

  public static int mp_ic_unselect = 0x7f0802c7;

  public static int mp_ic_white_back = 0x7f0802c8;

  public static int mp_selector = 0x7f0802c9;

  public static int placeholder_grey_color = 0x7f080310;

  public static int popup_window_media_folder_bg = 0x7f080311;

  public static int preview_image_top_shadow_bg = 0x7f080312;

  private R$drawable() {}
}
