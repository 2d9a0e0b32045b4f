package com.media.picker;

/**
 * Theme and style resource IDs; fields are not final, so not switch case labels.
 */
public final class R$style {
  public static int Base_Theme_MediaPicker = 0x7f13007d;

  public static int MpRadiusDp6 = 0x7f130172;

  public static int Theme_MediaPicker = 0x7f1302c3;

  private R$style() {}
}
