package com.media.picker;

/**
 * String resource IDs. Pass them to getString; concatenating the int would print the number, not
 * the text.
 */
public final class R$string {
  public static int mp_string_all_picture = 0x7f1201c0;

  public static int mp_string_camera = 0x7f1201c1;

  public static int mp_string_media_count = 0x7f1201c2;

  public static int mp_string_pictures = 0x7f1201c3;

  public static int mp_string_screenshots = 0x7f1201c4;

  public static int string_limit_hint = 0x7f120323;

  public static int string_select_done = 0x7f12032e;

  public static int string_select_image_advices = 0x7f12032f;

  public static int string_select_image_size_limit = 0x7f120330;

  private R$string() {}
}
