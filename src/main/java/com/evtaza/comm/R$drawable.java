package com.evtaza.comm;

/**
 * Drawable resource IDs; fields are not final, so they cannot be switch case labels.
 */
public final class R$drawable {
  public static int ic_back_black = 0x7f080223;

  public static int window_background = 0x7f08033f;

  private R$drawable() {}
}
