package com.evtaza.comm;

/**
 * Style resource IDs; fields are not final, so they cannot be switch case labels.
 */
public final class R$style {
  public static int AppToolBar = 0x7f13000c;

  public static int BaseBottomDialogAnimation = 0x7f13012d;

  public static int BaseDialogFragment = 0x7f13012e;

  private R$style() {}
}
