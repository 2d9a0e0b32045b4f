package com.evtaza.comm;

/**
 * Animation resource IDs; fields are not final, so they cannot be switch case labels.
 */
public final class R$anim {
  public static int bottom_sheet_slide_in = 0x7f010016;

  public static int bottom_sheet_slide_out = 0x7f010017;

  private R$anim() {}
}
