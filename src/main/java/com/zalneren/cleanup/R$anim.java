package com.zalneren.cleanup;

/**
 * Animation resource IDs. Each ID packs package, type and entry: 2130771982 is 0x7F01000E, which
 * is package 0x7F, type 0x01, entry 14.
 */
public final class R$anim {
  public static int alpha_1_to_1 = 2130771982;

  public static int bottom_full_screen_slide_in = 2130771988;

  public static int bottom_full_screen_slide_out = 2130771989;

  private R$anim() {}
}
