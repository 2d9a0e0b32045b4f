package com.media.picker;

/**
 * Colour resource IDs; resolve them through Resources before use, because the ints are IDs, not
 * ARGB values.
 */
public final class R$color {
  public static int color_FF000000 = 0x7f06007c;

  public static int color_FF808080 = 0x7f06008c;

  public static int color_FFEDEDED = 0x7f06009c;

  public static int color_confirm_button = 0x7f0600af;

  public static int line_grey_E6 = 0x7f06010a;

  public static int mp_half_transparent = 0x7f060363;

  public static int shadow_color = 0x7f0603cc;

  private R$color() {}
}
